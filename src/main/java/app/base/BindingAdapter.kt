/*
 * Adapts a list to a RecyclerView through data binding, inflating a per-item layout, or a single
 * placeholder layout when the list is empty. Subclasses supply both layout ids and the binding
 * code. The adapter picks the view type from list emptiness, wraps the inflated binding in a
 * holder, binds it, and sends row clicks to an optional callback.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingAdapter<T, V : ViewDataBinding, EV : ViewDataBinding>(
    private val mCallback: ItemClickCallback<T>?
) : RecyclerView.Adapter<BindingAdapter<T, V, EV>.ViewHolder>() {

    companion object {
        /**
         * A subclass that re-declares these codes must keep the same values, because
         * onBindViewHolder here tests against them.
         */
        private const val ITEM = 1
        private const val EMPTY_VIEW = 2
    }

    private var mList: MutableList<T> = mutableListOf()

    protected abstract fun bindItem(binding: V, item: T, position: Int)

    protected abstract fun getItemLayoutId(): Int

    protected abstract fun getEmptyLayoutId(): Int

    protected open fun bindEmptyState(binding: EV) {
    }

    override fun getItemViewType(position: Int): Int {
        // Position is ignored: an empty list yields one EMPTY_VIEW row, otherwise every row is
        // ITEM.
        return if (mList.isEmpty()) EMPTY_VIEW else ITEM
    }

    // The empty view takes one row when there are no items.
    override fun getItemCount(): Int {
        return if (mList.isEmpty()) mList.size + 1 else mList.size
    }

    fun getItem(position: Int): T {
        return mList[position]
    }

    fun getItems(): List<T> {
        return mList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder.itemViewType == EMPTY_VIEW) {
            // The casts rely on onCreateViewHolder having inflated the layout that matches the
            // view type.
            val binding = holder.getBinding() as EV
            bindEmptyState(binding)
            binding.executePendingBindings()
            return
        }
        if (holder.itemViewType == ITEM) {
            val binding = holder.getBinding() as V
            bindItem(binding, getItem(position), position)
            // The click passes the item at the position captured at bind time to mCallback, if
            // there is one.
            binding.root.setOnClickListener { onItemClicked(this, position, it) }
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater: LayoutInflater
        val layoutId: Int

        if (viewType == EMPTY_VIEW) {
            layoutInflater = LayoutInflater.from(parent.context)
            layoutId = getEmptyLayoutId()
        } else {
            layoutInflater = LayoutInflater.from(parent.context)
            layoutId = getItemLayoutId()
        }
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, false)
        return ViewHolder(binding)
    }

    open fun setItems(list: MutableList<T>?) {
        list ?: return
        // The caller's list is kept, not copied, so later addItems calls append to that same list;
        // a null argument leaves the current list in place.
        mList = list
        notifyDataSetChanged()
    }

    fun addItems(collection: List<T>) {
        val wasEmpty = mList.isEmpty()
        val index = mList.size
        mList.addAll(collection)
        // Going from empty to non-empty replaces the placeholder row, so the whole set is
        // refreshed. For example, 1 placeholder row becomes 3 item rows when 3 items arrive, which
        // a range insert cannot describe.
        if (wasEmpty) notifyDataSetChanged() else notifyItemRangeInserted(index, collection.size)
    }

    private fun onItemClicked(adapter: BindingAdapter<T, V, EV>, position: Int, view: View) {
        adapter.mCallback?.onItemClick(adapter.getItem(position), position)
    }

    interface ItemClickCallback<T> {
        fun onItemClick(item: T, position: Int)
    }

    inner class ViewHolder(
        private val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun getBinding(): ViewDataBinding = binding
    }
}

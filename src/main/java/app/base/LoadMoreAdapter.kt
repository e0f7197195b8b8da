/*
 * Adds a footer row after the last item that shows paging progress, bound to a progress layout
 * with the current load state and the load-more callback. Callers move the state through the
 * setLoadMore methods, or let setItems and addPage pick it by comparing a page's size with
 * pageSize. Each setter refreshes the footer row. With an empty list the only row is the empty
 * view, and no footer appears.
 */
package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.ProgressBaseBinding
import com.ridast.ridsub.R

abstract class LoadMoreAdapter<T, V : ViewDataBinding, EV : ViewDataBinding>(
    private val pageSize: Int,
    private val mLoadMoreCallback: LoadMoreCallback<T>?
) : BindingAdapter<T, V, EV>(mLoadMoreCallback) {

    companion object {
        /**
         * These must equal the base class's codes, since its onBindViewHolder and
         * onCreateViewHolder test the same values.
         */
        private const val ITEM = 1
        private const val EMPTY_VIEW = 2
        private const val ITEM_LOAD_MORE = 3

        private const val LOAD_MORE_IDLE = 0
        private const val LOAD_MORE_LOADING = 1
        private const val LOAD_MORE_FAILED = 2
        private const val LOAD_MORE_END = 3
    }

    /**
     * Holds one of the LOAD_MORE_ values, which is passed to the footer binding as its progress
     * state.
     */
    private var mLoadMoreState = LOAD_MORE_IDLE

    interface LoadMoreCallback<T> : BindingAdapter.ItemClickCallback<T> {
        fun onLoadMore()
    }

    open fun setLoadMoreIdle() {
        mLoadMoreState = LOAD_MORE_IDLE
        notifyItemChanged(getLoadMorePosition())
    }

    open fun setLoadMoreLoading() {
        mLoadMoreState = LOAD_MORE_LOADING
        notifyItemChanged(getLoadMorePosition())
    }

    open fun setLoadMoreFailed() {
        mLoadMoreState = LOAD_MORE_FAILED
        notifyItemChanged(getLoadMorePosition())
    }

    open fun setLoadMoreEnd() {
        mLoadMoreState = LOAD_MORE_END
        notifyItemChanged(getLoadMorePosition())
    }

    open fun resetLoadMoreState() {
        // Unlike the setters above, this does not notify, so the footer keeps showing the old
        // state until it is next bound.
        mLoadMoreState = LOAD_MORE_IDLE
    }

    open fun canLoadMore(): Boolean {
        return mLoadMoreState != LOAD_MORE_END && itemCount > 0
    }

    override fun getItemViewType(position: Int): Int {
        // Emptiness is checked first, so with no items position 0 is the empty view, not the
        // footer.
        return if (getItems().isEmpty()) EMPTY_VIEW
        else if (position == getLoadMorePosition()) ITEM_LOAD_MORE else ITEM
    }

    // One extra row for the load-more footer (or the empty view).
    override fun getItemCount(): Int {
        // For example, 10 items give 11 rows with the footer at position 10; 0 items give 1 row,
        // the empty view.
        return getItems().size + 1
    }

    override fun onBindViewHolder(holder: BindingAdapter<T, V, EV>.ViewHolder, position: Int) {
        if (holder.itemViewType == ITEM_LOAD_MORE) {
            val binding = holder.getBinding() as ProgressBaseBinding
            binding.setProgress(mLoadMoreState)
            binding.setData(mLoadMoreCallback)
            binding.executePendingBindings()
            return
        }
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingAdapter<T, V, EV>.ViewHolder {
        if (viewType == ITEM_LOAD_MORE) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_load_more, parent, false)
            return ViewHolder(binding)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun setItems(list: MutableList<T>?) {
        super.setItems(list)
        // A null list leaves the items unchanged but still counts as size 0, which ends paging.
        // With pageSize 20, a first page of 12 also ends it.
        val size = list?.size ?: 0
        if (size < pageSize) {
            setLoadMoreEnd()
        }
    }

    open fun addPage(list: List<T>?) {
        list?.let {
            addItems(it)
            // A short page ends paging. A null list marks the load as failed and keeps the items
            // already shown.
            if (it.size < pageSize) setLoadMoreEnd() else setLoadMoreIdle()
        } ?: setLoadMoreFailed()
    }

    protected open fun getLoadMorePosition(): Int {
        // This is the last row, one past the final item.
        return itemCount - 1
    }
}

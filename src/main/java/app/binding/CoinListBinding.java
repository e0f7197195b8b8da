/*
 * Abstract base for the coin list screen binding. It holds the screen's views as public final
 * fields and the bound variables as protected fields. Each setter is left to a subclass, which
 * stores the value and applies it to the views. The subclass constructor passes in the views it
 * found in the inflated layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ui.ColorEffectPresenter;
import ui.ItemClickAction;

public abstract class CoinListBinding extends ViewDataBinding  {

    public final IndexedBinding coinCorner;
    public final TextInputEditText searchInput;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout tabLayout;
    // variables
    protected ColorEffectPresenter mClickHandler;
    protected ItemClickAction mItemHandler;
    protected boolean mLoading;
    protected boolean mExpanded;
    protected int mTabPosition;

    /**
     * The parameter names follow the layout ids, while the fields use other names: edtSearch is
     * stored as searchInput, rvEffect as recyclerView and swipeRefresh as refreshLayout.
     */
    protected CoinListBinding(Object bindingComponent, View root, int localFieldCount
        , IndexedBinding coinCorner, TextInputEditText edtSearch, ImageView imageView, LinearLayout linearLayout1
        , RecyclerView rvEffect, TextInputLayout searchTextLayout, SwipeRefreshLayout swipeRefresh, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.coinCorner = coinCorner;
        this.searchInput = edtSearch;
        this.imageView = imageView;
        this.linearLayout = linearLayout1;
        this.recyclerView = rvEffect;
        this.refreshLayout = swipeRefresh;
        this.tabLayout = tabLayout;
    }
    public abstract void setClickHandler(ColorEffectPresenter ClickHandler);

    public abstract void setItemHandler(ItemClickAction ItemHandler);

    public abstract void setLoading(boolean Loading);

    public abstract void setExpanded(boolean Expanded);

    public abstract void setTabPosition(int TabPosition);

}

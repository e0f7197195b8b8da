/*
 * Declares the panel binding's public views and five variables. CoinPanelBinding's setters write
 * these variables, and its executeBindings and onClicked read them.
 */
package app.binding;

import app.model.Profile;
import presenter.AdActions;
import ui.ItemClickAction;

public abstract class PanelBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each field is set through its abstract setter below. All are read during the bind pass
     * except presenter, which CoinPanelBinding reads only when a click arrives.
     */
    protected ItemClickAction coinState;
    protected boolean progressVisible;
    protected Profile coinInfo;
    protected boolean collapsed;
    protected AdActions presenter;
    // views
    public final android.widget.Button actionButton;

    /**
     * CoinPanelBinding fills this from mapped slot 0, the layout root.
     */
    public final android.widget.RelativeLayout rootView;

    public final android.widget.TextView titleView;

    protected PanelBaseBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.Button actionButton
        , android.widget.RelativeLayout rootView
        , android.widget.TextView titleView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.actionButton = actionButton;
        this.rootView = rootView;
        this.titleView = titleView;
    }

    public abstract void setPresenter(AdActions Presenter);

    public abstract void setState(ItemClickAction State);

    public abstract void setLoading(boolean Loading);

    public abstract void setCoinInfo(Profile CoinInfo);

    public abstract void setCollapsed(boolean Collapsed);
}

/*
 * Declares a binding with four public views, an int progress and a LoadMoreCallback. The two
 * values are set through abstract setters that a subclass implements.
 */
package app.binding;

import app.base.LoadMoreAdapter;

public abstract class ProgressBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Protected so that the implementing subclass can store and read them; this class only
     * declares them.
     */
    protected int progress;
    protected LoadMoreAdapter.LoadMoreCallback data;
    // views
    public final android.widget.LinearLayout leftContainer;
    public final android.widget.LinearLayout rightContainer;

    public final android.widget.ProgressBar progressBar;

    public final android.widget.TextView titleView;
    /**
     * The views arrive already mapped from the layout. Each public view field is final, so it
     * stays fixed for the binding's life.
     */
    protected ProgressBaseBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.LinearLayout leftContainer
        , android.widget.LinearLayout rightContainer
        , android.widget.ProgressBar progressBar
        , android.widget.TextView titleView
        , android.widget.TextView rewardAmount
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    public abstract void setData(LoadMoreAdapter.LoadMoreCallback Data);

    public abstract void setProgress(int Progress);
}

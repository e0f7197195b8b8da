/*
 * Abstract data-binding base for a screen that combines a player view, a RecyclerView, an image
 * and a placeholder area. It holds a ColorEffectPresenter item plus loading and enabled flags.
 * Subclasses implement setItem, setLoading and setPlaying. The constructor hands the root and
 * field count to ViewDataBinding and keeps the main views in public final fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import presenter.ColorEffectPresenter;

abstract public class PlayerListBaseBinding extends ViewDataBinding {
    protected ColorEffectPresenter item;

    public abstract void setItem(ColorEffectPresenter Item);

    protected boolean loading;

    public abstract void setLoading(boolean Loading);

    protected boolean enabled;

    /**
     * Returns the flag as a subclass last stored it; a boolean field defaults to false.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    public abstract void setPlaying(boolean Playing);

    /**
     * Assigned once in the constructor from views the subclass resolves from its layout.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout linearView;
    public final androidx.constraintlayout.widget.ConstraintLayout placeholderContainer;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final com.google.android.exoplayer2.ui.PlayerView player;

    /**
     * This constructor is used in the auto generated databinding classes.
     */
    protected PlayerListBaseBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout Container
            , android.widget.ImageView ImageView, android.widget.LinearLayout LinearView
            , com.wang.avi.AVLoadingIndicatorView LoadingView, androidx.constraintlayout.widget.ConstraintLayout PlaceholderContainer
            , androidx.recyclerview.widget.RecyclerView List, android.widget.TextView PlaceholderTextView
            , com.google.android.exoplayer2.ui.PlayerView Player) {
        super(bindingComponent, root, localFieldCount);
        this.container = Container;
        this.imageView = ImageView;
        this.linearView = LinearView;
        this.placeholderContainer = PlaceholderContainer;
        this.list = List;
        this.player = Player;
    }
}

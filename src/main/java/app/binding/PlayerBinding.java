/*
 * Abstract data binding exposing a PlayerView fixed at construction next to a ClickAction model,
 * with setModel left for subclasses to supply.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import ui.ClickAction;

public abstract class PlayerBinding extends ViewDataBinding {
    public final PlayerView playerView;
    protected ClickAction model;

    protected PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }

    public abstract void setModel(ClickAction model);
}

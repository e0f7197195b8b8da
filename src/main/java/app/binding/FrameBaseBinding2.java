package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base exposing a single FrameLayout container, with no variables.
 */
abstract public class FrameBaseBinding2 extends ViewDataBinding {

    public final android.widget.FrameLayout container;

    /**
     * This constructor is used in the auto generated databinding classes.
     */
    protected FrameBaseBinding2(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout Container) {
        super(bindingComponent, root, localFieldCount);
        this.container = Container;
    }
}

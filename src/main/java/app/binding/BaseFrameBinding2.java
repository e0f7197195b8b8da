/*
 * Abstract binding base that keeps the FrameLayout handed over by a subclass, such as
 * FrameBinding2, as the public container field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding2 extends ViewDataBinding {
    public final FrameLayout container;

    protected BaseFrameBinding2(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container2;
    }
}

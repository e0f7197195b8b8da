package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base with no views or variables; it only forwards its arguments.
 */
abstract public class ToolbarBinding extends ViewDataBinding {

    /**
     * This constructor is used in the auto generated databinding classes.
     */
    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

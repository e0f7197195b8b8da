/*
 * Abstract data-binding base for a main navigation layout. Its constructor takes the bottom
 * navigation view, a container layout and a button, and hands the binding component, root and
 * local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class MainNavigationBaseBinding extends ViewDataBinding {

    /**
     * This constructor is used in the auto generated databinding classes.
     */
    protected MainNavigationBaseBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.bottomnavigation.BottomNavigationView BottomNavigationMain
            , android.widget.RelativeLayout LayoutContainer, android.widget.Button TestButton) {
        super(bindingComponent, root, localFieldCount);
    }
}

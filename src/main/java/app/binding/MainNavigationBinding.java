/*
 * Abstract base for the main navigation screen binding. It exposes the bottom navigation view and
 * the content container as public fields, and keeps the active flag and the navigation handler for
 * a subclass's setters to store and apply.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import ui.AdActions;

public abstract class MainNavigationBinding extends ViewDataBinding  {

    // views
    public final BottomNavigationViewEx navigationView;
    public final FrameLayout layoutContainer;
    // variables
    protected boolean mActive;
    protected AdActions mNavigationHandler;

    /**
     * Subclasses pass in these two views from the inflated layout, and the base only stores them.
     */
    protected MainNavigationBinding(Object bindingComponent, View root, int localFieldCount
        , BottomNavigationViewEx navigationView, FrameLayout layoutContainer) {
        super(bindingComponent, root, localFieldCount);
        this.navigationView = navigationView;
        this.layoutContainer = layoutContainer;
    }
    public abstract void setActive(boolean Active);

    public abstract void setNavigationHandler(AdActions NavigationHandler);

}

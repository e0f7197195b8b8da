/*
 * Abstract data-binding base that exposes the layout's LinearLayout as the public container field
 * and holds an IconLabel item, which subclasses set through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.IconLabel;

public abstract class BaseContainerBinding extends ViewDataBinding {
    public final LinearLayout container;
    protected IconLabel item;

    protected BaseContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

  public abstract void setItem(IconLabel item);

}

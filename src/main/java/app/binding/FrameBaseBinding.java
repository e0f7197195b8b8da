/*
 * Base binding for a layout whose root is a FrameLayout, which subclasses and callers reach as
 * container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
  public final FrameLayout container;

  protected FrameBaseBinding(Object bindingComponent, View root, int localFieldCount,
      FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }
}

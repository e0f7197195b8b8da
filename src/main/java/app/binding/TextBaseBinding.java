/*
 * Base binding that holds one title string, stored by the setTitle that a subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
  protected String title;

  protected TextBaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setTitle(String title);
}

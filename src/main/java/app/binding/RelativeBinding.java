/*
 * Base for a binding that exposes no views and declares no variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeBinding extends ViewDataBinding {
  protected RelativeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

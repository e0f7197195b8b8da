/*
 * Base for a project row binding that carries the Project shown and an AdActions handler for the
 * row's clicks; both come in through abstract setters and may be null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.Project;
import listener.AdActions;

public abstract class ProjectItemBinding extends ViewDataBinding {
  protected Project mProject;

  protected AdActions mPresenter;

  protected ProjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProject(@Nullable Project project);

  public abstract void setPresenter(@Nullable AdActions presenter);
}

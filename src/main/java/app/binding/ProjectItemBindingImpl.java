/*
 * Shows one project in a list row: an image, a title and a last-modified line, with taps on two
 * views forwarded to the presenter's primary and secondary actions. setProject raises bit 1,
 * setPresenter raises bit 2, and invalidateAll sets bit 4. executeBindings recomputes the project
 * values on bit 1 or 4 and attaches the listeners only on bit 4. The presenter is read when a
 * click happens, not during binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.DateTimeHelper;
import adapters.BindingsKt;
import app.callback.ClickForwarder;
import app.model.Project;
import com.ridast.ridsub.R;
import listener.AdActions;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProjectItemBindingImpl extends ProjectItemBinding implements ClickForwarder.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @NonNull
  private final ImageView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final ImageView mboundView5;

  @NonNull
  private final View.OnClickListener mCallback47;

  @NonNull
  private final View.OnClickListener mCallback46;
  // state
  private long mDirtyFlags;
  public ProjectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots for the six tagged views, from the root at 0 to the ImageView at 5; nothing is
    // looked up by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ProjectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // These ids are what onClicked switches on: 2 goes to onSecondaryAction and 1 to
    // onPrimaryAction.
    this.mCallback47 = new ClickForwarder(this, 2);
    this.mCallback46 = new ClickForwarder(this, 1);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // project
    Project project = mProject;
    // project.getName()
    java.lang.String projectName = null;
    // project.getImageUrl()
    java.lang.String projectImageUrl = null;
    // project.getModifiedOn()
    long projectModifiedOnLong = 0;
    // Holds the finished date line: the last_modifier_project string used as a format pattern,
    // with the formatted timestamp as its single argument.
    java.lang.String androidxDatabindingAdapterFormatProjectClassModifiedOnProjectClassModifiedOnJavaLangStringLastModifierProjectResouceFormat = null;
    java.lang.String projectClassModifiedOn = null;

    // The mask 5 covers the project bit 1 and the full bit 4, so setProject or invalidateAll
    // recomputes the texts. Flags of 2 from setPresenter alone give 2 & 5 = 0 and skip them.
    if ((dirtyFlags & 5) != 0) {

        // read project != null
        boolean projectJavaLangObjectNull = (project) != (null);
        // With a null project the title and URI stay null and the timestamp stays 0. The
        // formatting below still runs, so the date line is filled from a timestamp of 0.
        if (projectJavaLangObjectNull) {



            // read project.getName()
            projectName = project.getTitle();
          // read project.getImageUrl()
          projectImageUrl = project.getUri();
          // read project.getModifiedOn()
          projectModifiedOnLong = project.getLastModified();
        }

        // read DateTimeHelper.INSTANCE.formatDefault(project.getModifiedOn())
        projectClassModifiedOn = DateTimeHelper.INSTANCE.formatDefault(projectModifiedOnLong);
        // read format(@string/last_modifier_project, DateTimeHelper.INSTANCE.formatDefault(project.getModifiedOn()))
        androidxDatabindingAdapterFormatProjectClassModifiedOnProjectClassModifiedOnJavaLangStringLastModifierProjectResouceFormat = String.format(this.mboundView4.getResources().getString(R.string.last_modifier_project), projectClassModifiedOn);
    }
    // batch finished
    if ((dirtyFlags & 5) != 0) {

      BindingsKt.loadImageUrl(this.mboundView2, projectImageUrl);
      TextViewBindingAdapter.setText(this.mboundView3, projectName);
      TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingAdapterFormatProjectClassModifiedOnProjectClassModifiedOnJavaLangStringLastModifierProjectResouceFormat);
    }
    // Both listeners are final and never replaced, so attaching them once per full invalidation is
    // enough.
    if ((dirtyFlags & 4) != 0) {

      this.mboundView1.setOnClickListener(mCallback46);
      this.mboundView5.setOnClickListener(mCallback47);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
    requestRebind();
  }
  @Override
  public void setPresenter(@Nullable AdActions Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // Marks only the presenter bit. Neither branch of executeBindings matches flags of 2, so
      // this pass changes no view.
      mDirtyFlags |= 2;
    }
    // property id of presenter
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setProject(@Nullable Project Project) {
    this.mProject = Project;
    synchronized(this) {
      // Bit 1 makes the next executeBindings read the project's title, URI and last-modified time
      // again.
      mDirtyFlags |= 1;
    }
    // property id of project
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  // callback impls
  @Override
  public final void onClicked(int sourceId, View callbackArg0) {
    // localize variables for thread safety
    // presenter
    AdActions presenter0 = mPresenter;
    // Each case null-checks and calls through its own copy of mPresenter taken at entry, so the
    // check and the call see the same object.
    boolean presenterJavaLangObjectNull0 = false;
    // presenter
    AdActions presenter1 = mPresenter;
    boolean presenterJavaLangObjectNull1 = false;



    // A sourceId other than 1 or 2 matches no case, and the click is ignored.
    switch(sourceId) {

      case(2): {
        presenterJavaLangObjectNull1 = (presenter1) != (null);
        if (presenterJavaLangObjectNull1) {




          presenter1.onSecondaryAction();
        }
        break;
      }
      case(1): {
        presenterJavaLangObjectNull0 = (presenter0) != (null);
        if (presenterJavaLangObjectNull0) {




          presenter0.onPrimaryAction();
        }
        break;
      }
    }
  }
}

/*
 * Base for centred dialog fragments built with data binding. onCreateDialog removes the title bar,
 * sets a background and a soft-input mode. onStart applies these to the window again and sizes it
 * to 87% of the screen width. onCreateView inflates getLayoutId() with a BindingComponent for this
 * fragment, and onViewCreated then calls initViews, so the binding is ready there. Errors are
 * logged, reported to Crashlytics unless they are HTTP errors, and shown as a toast with text from
 * ErrorMessageResolver.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.error2.ErrorWrapper;
import error.ErrorMessageResolver;
import unnamed.BindingComponent;

public abstract class BaseDialogFragment<T extends ViewDataBinding> extends androidx.fragment.app.DialogFragment {
  protected abstract void initViews();

  //布局对应的DataBinding对象
  private T _binding;

  private androidx.databinding.DataBindingComponent dataBindingComponent = new BindingComponent(this);

  public void onStart() {
    super.onStart();
    // Runs after the dialog has been created and shown, so these window settings replace any that
    // were applied while the dialog was being built.
    Dialog dialog = this.getDialog();
    Window window = dialog.getWindow();
    if (window != null) {
      window.setSoftInputMode(2);
      // The width is truncated to an int; for example, 1080 px × 0.87 = 939.6, which becomes 939
      // px.
      window.setLayout((int)((double)this.getResources().getDisplayMetrics().widthPixels * 0.87D), -2);
      window.setBackgroundDrawable(new ColorDrawable(0));
    }

  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews();
  }

  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The title bar has to be removed before the dialog's content is set, so this is done here,
    // before the fragment attaches its view.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = dialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(0));
      window.setSoftInputMode(2);
    }

    return dialog;
  }

  public final T getBinding() {
    T t = this._binding;
    // Throws NullPointerException if called before onCreateView has stored a binding.
    Objects.requireNonNull(t);
    return t;
  }

  /**
   * 获取布局文件ID
   * @return 返回XML文件的ID
   */
  protected abstract int getLayoutId();

  //处理错误
  protected final void handleError(Throwable e) {
    showError(new ErrorWrapper(e));
  }

  protected final void showError(ErrorWrapper e) {
    timber.log.Timber.e(e.getThrowable());
    // Throwables of type retrofit2.HttpException skip this reporting call; the toast is shown for every throwable.
    if (!(e.getThrowable() instanceof retrofit2.HttpException)) {
      com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().
              recordException(e.getThrowable());
    }

    ErrorMessageResolver errorMessageResolver = ErrorMessageResolver.INSTANCE;
    Throwable throwable = e.getThrowable();
    // requireContext throws IllegalStateException when the fragment is detached, so errors can
    // only be shown while the fragment is attached.
    Context requireContext = requireContext();
    String errorMsg = errorMessageResolver.getErrorMessage(throwable, requireContext);
    showToast(errorMsg);
  }


  protected final void showStringRes(int stringRes) {
    showToast(getString(stringRes));
  }

  protected final void showToast(String text) {
    // The toast uses the application context, so it does not hold on to this fragment's context.
    Toast.makeText(requireContext().getApplicationContext(),
            text, Toast.LENGTH_SHORT).show();
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this._binding = androidx.databinding.DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false, this.dataBindingComponent);
    View view = this.getBinding().getRoot();
    return view;
  }
}

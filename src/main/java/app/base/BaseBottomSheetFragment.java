/*
 * Base for bottom-sheet fragments whose content comes from data binding. onCreateView inflates
 * getLayoutId() with a BindingComponent built for this fragment, keeps the binding and returns its
 * root, and onViewCreated then calls initViews, so getBinding() is usable there. The dialog closes
 * on a touch outside it. Errors are logged, reported to Crashlytics unless they are HTTP errors,
 * and shown to the user as a short toast whose text comes from ErrorMessageResolver.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.error2.ErrorWrapper;
import error.ErrorMessageResolver;
import unnamed.BindingComponent;

public abstract class BaseBottomSheetFragment<T extends ViewDataBinding> extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
  protected abstract void initViews();

  //布局对应的DataBinding对象
  private T _binding;

  private androidx.databinding.DataBindingComponent dataBindingComponent = new BindingComponent(this);


  public void onStart() {
    super.onStart();
  }


  public Dialog onCreateDialog(Bundle bundle) {
    Dialog dialog = super.onCreateDialog(bundle);
    dialog.setCanceledOnTouchOutside(true);
    return dialog;
  }

  public final T getBinding() {
    T t = this._binding;
    // Throws NullPointerException if called before onCreateView has stored a binding.
    Objects.requireNonNull(t);
    return t;
  }

  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    initViews();
  }

  //获取对应的XML 布局文件
  protected abstract int getLayoutId();

  protected final void handleError(Throwable e) {
    showError(new ErrorWrapper(e));
  }

  //展示报错
  protected final void showError(ErrorWrapper e) {
    timber.log.Timber.e(e.getThrowable());
    // Throwables of type retrofit2.HttpException skip this reporting call; the toast below is shown for all
    // throwables.
    if (!(e.getThrowable() instanceof retrofit2.HttpException))
      com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().
              recordException(e.getThrowable());
    ErrorMessageResolver errorMessageResolver = ErrorMessageResolver.INSTANCE;
    Throwable throwable = e.getThrowable();
    // requireContext throws IllegalStateException if the fragment is not attached, so showError
    // must be called while it is attached.
    Context requireContext = requireContext();
    showToast(errorMessageResolver.getErrorMessage(throwable, requireContext));
  }

  protected final void showStringRes(int stringRes) {
    showToast(getString(stringRes));
  }

  protected final void showToast(String text) {
    // The toast uses the application context, so it does not hold on to this fragment's context.
    Toast.makeText(requireContext()
            .getApplicationContext(), text, Toast.LENGTH_SHORT).show();
  }


  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToParent is false because the fragment adds the returned view to its container itself.
    this._binding = androidx.databinding.DataBindingUtil.
            inflate(inflater, this.getLayoutId(), container, false,
                    this.dataBindingComponent);
    View view = this.getBinding().getRoot();
    return view;
  }
}

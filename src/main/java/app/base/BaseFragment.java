/*
 * Base for Dagger-injected fragments whose view is built with data binding. onAttach stores the
 * context in mContext and onDetach clears it. onCreateView inflates getLayoutId() into _binding,
 * and onDestroyView clears it again, so getBinding() works only while the view exists, and
 * getBindingOrNull() serves callers outside that span. onViewCreated turns on the host
 * BaseActivity's up button with an empty title, then calls initViews. Each lifecycle step is
 * logged through Timber, and onDestroy unregisters the fragment from EventLogger. Errors are
 * logged, reported to Crashlytics unless they are HTTP errors, and passed to ErrorHandler with a
 * Navigator.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import javax.inject.Inject;

import ads.ActivityHelper;
import ads.DpConverter;
import app.error.ErrorHandler;
import app.error2.ErrorWrapper;
import events.EventLogger;
import unnamed.BindingComponent;
import viewmodel.ViewModelFactory;

/**
 * 应用里所有Fragment的基类
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends dagger.android.support.DaggerFragment {
    //注入的ViewModel工厂
    @Inject
    public ViewModelFactory viewModelFactory;
    //布局对应的DataBinding对象
    protected T _binding;

    private androidx.databinding.DataBindingComponent dataBindingComponent = new BindingComponent(this);

    /**
     * Set only between onAttach and onDetach. showToast, dpToPx and getAppContext read it, so they
     * need an attached fragment.
     */
    protected Context mContext;


    protected abstract void initViews();
    ///获取布局文件ID
    protected abstract int getLayoutId();

    /**
     * Changes the action bar only when the host is a BaseActivity that has a support action bar;
     * in any other case this does nothing.
     */
    private void setupActionBar(boolean isFirst, String title) {
        AppCompatActivity activity;
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
            androidx.appcompat.app.ActionBar actionBar = ((BaseActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(isFirst);
                actionBar.setTitle(title);
            }
        }
    }

    protected final int dpToPx(float dp) {
        // Uses mContext, which is null before onAttach and after onDetach.
        return DpConverter.INSTANCE.dpToPx(dp, mContext);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding when the view goes away, while the fragment itself may live on in
        // the back stack. After this, getBinding() throws until onCreateView runs again.
        this._binding = null;
        timber.log.Timber.d("%s destroyed view", new Object[] {this.getClass().getSimpleName()});
    }

    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer holds the host context once it is detached.
        this.mContext = (Context)null;
        timber.log.Timber.d("%s detached", new Object[] {this.getClass().getSimpleName()});
    }

    public void onPause() {
        super.onPause();
        timber.log.Timber.d("%s paused", new Object[] {this.getClass().getSimpleName()});
    }

    public void onResume() {
        super.onResume();
        timber.log.Timber.d("%s resumed", new Object[] {this.getClass().getSimpleName()});
    }

    public final T getBinding() {
        T t = this._binding;
        Objects.requireNonNull(t);
        return t;
    }

    /**
     * Returns null outside the span between onCreateView and onDestroyView, so callbacks that can
     * arrive late should use this instead of getBinding.
     */
    public final T getBindingOrNull() {
        return this._binding;
    }

    protected final int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = this.requireActivity().getWindowManager()
                                .getDefaultDisplay();
        display.getMetrics(displayMetrics);
        // Width in pixels of the host activity's default display.
        return displayMetrics.widthPixels;
    }

    public void onStop() {
        super.onStop();
        timber.log.Timber.d("%s stopped", new Object[] {this.getClass().getSimpleName()});
    }


    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing true with an empty title shows the up arrow and clears the title on every screen
        // built on this class.
        setupActionBar(true, "");
        initViews();
    }

    protected final Context getAppContext() {
        return mContext;
    }

    public final ViewModelFactory getViewModelFactory() {
        return this.viewModelFactory;
    }


    protected final void handleError(Throwable e, Navigator navigator) {
        showError(new ErrorWrapper(e), navigator);
    }


    protected final void showError(ErrorWrapper e, Navigator navigator) {
        timber.log.Timber.e(e.getThrowable());
        // Throwables of type retrofit2.HttpException skip this reporting call; ErrorHandler receives every
        // throwable.
        if (!(e.getThrowable() instanceof retrofit2.HttpException)) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().
                    recordException(e.getThrowable());
        }

        // Unlike the activity version, this passes requireContext(), which throws if the fragment
        // is detached.
        ErrorHandler.INSTANCE.handleError(e, requireContext(), navigator);
    }

    protected final void hideKeyboard() {
        ActivityHelper instance = ActivityHelper.INSTANCE;
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        instance.hideKeyboard(activity);
    }

    protected final void showStringRes(int stringRes) {
        showToast(this.getString(stringRes));
    }

    protected final void showToast(String text) {
        // Throws NullPointerException if called while mContext is null, that is before attach or
        // after detach.
        Toast.makeText(mContext.getApplicationContext(),
                text, Toast.LENGTH_SHORT).show();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment adds the returned view to its container
        // itself.
        this._binding = androidx.databinding.DataBindingUtil.inflate(inflater, this.getLayoutId(),
                container, false, this.dataBindingComponent);
        View view = this.getBinding().getRoot();
        return view;
    }



    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from EventLogger when it is finally destroyed, not when it is
        // only paused or stopped.
        EventLogger.INSTANCE.unregister(this);
        timber.log.Timber.d("%s destroyed", new Object[] {this.getClass().getSimpleName()});
    }
}

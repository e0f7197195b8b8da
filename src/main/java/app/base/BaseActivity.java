/*
 * Abstract base for activities whose layout is built with data binding. onCreate runs Dagger
 * injection, inflates getLayoutId() as the content view into binding, makes the activity the
 * binding's lifecycle owner and only then calls initViews, so subclasses can rely on getBinding()
 * and viewModelFactory there. attachBaseContext passes every base context through LocaleWrapper.
 * Errors go through handleError or showError: they are logged, reported to Crashlytics unless they
 * are HTTP errors, then passed to ErrorHandler with the caller's Navigator. onPause hides the
 * keyboard, and pause and resume are forwarded to IronSource.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.ironsource.mediationsdk.IronSource;

import javax.inject.Inject;

import ads.ActivityHelper;
import app.error.ErrorHandler;
import app.error2.ErrorWrapper;
import dagger.android.AndroidInjection;
import locale.LocaleWrapper;
import viewmodel.ViewModelFactory;

public abstract class BaseActivity<T extends ViewDataBinding> extends dagger.android.support.DaggerAppCompatActivity {

    //注入的ViewModel工厂
    @Inject
    public ViewModelFactory viewModelFactory;

    //布局对应的DataBinding对象
    public T binding;


    ///获取布局文件ID
    protected abstract int getLayoutId();


    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleWrapper.INSTANCE.wrap(context));
    }

    ///初始化View
    public abstract void initViews();


    public final T getBinding() {
        return this.binding;
    }

    public ViewModelFactory getViewModelFactory() {
        return this.viewModelFactory;
    }

    //处理错误
    protected final void handleError(Throwable e, Navigator navigator) {
        showError(new ErrorWrapper(e), navigator);
    }

    //处理错误
    protected final void showError(ErrorWrapper e, Navigator navigator) {
        timber.log.Timber.e(e.getThrowable());
        // Throwables of type retrofit2.HttpException skip this second reporting call; every other throwable goes to
        // both.
        if (!(e.getThrowable() instanceof retrofit2.HttpException))
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e.getThrowable());
        ErrorHandler.INSTANCE.handleError(e, this, navigator);
    }

    protected final void hideKeyboard() {
        ActivityHelper.INSTANCE.hideKeyboard(this);
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate so the injected fields are set before anything
        // else in this method uses them.
        AndroidInjection.inject(this);  //注入依赖
        super.onCreate(savedInstanceState);
        ViewDataBinding viewDataBinding =
                androidx.databinding.DataBindingUtil.
                        setContentView(this, getLayoutId());
        // Unchecked cast: T must be the binding class generated for the layout returned by
        // getLayoutId, or a later use of T fails with ClassCastException.
        setBinding((T) viewDataBinding);
        getBinding().setLifecycleOwner(this);  //绑定生命周期
        initViews();
    }

    public final void setBinding(T t) {
        this.binding = t;
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
        hideKeyboard();
        // Pause and resume are forwarded to IronSource in pairs, as that SDK expects.
        IronSource.onPause(this);
    }


    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }
}

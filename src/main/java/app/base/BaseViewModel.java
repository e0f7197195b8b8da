/*
 * Gives each view model one CompositeDisposable through getDisposables. onCleared disposes
 * everything added to it when the ViewModel is discarded, and after that RxJava disposes anything
 * new added to it at once.
 */
package app.base;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel 基类
 */
public abstract class BaseViewModel extends ViewModel{

    //管理所有订阅
    private io.reactivex.disposables.CompositeDisposable mDisposables = new io.reactivex.disposables.CompositeDisposable();

    //清理时释放所有订阅
    protected void onCleared() {
        this.mDisposables.dispose();
        super.onCleared();
    }

    //获取订阅容器
    protected final io.reactivex.disposables.CompositeDisposable getDisposables() {
        return this.mDisposables;
    }
}

package app.base;

import androidx.lifecycle.y_2;

/**
 * ViewModel 基类
 */
public abstract class BaseViewModel extends y_2{

    //管理所有订阅
    private ic.a_2 mDisposables = new ic.a_2();

    //清理时释放所有订阅
    protected void d() {
        // Releases every subscription added through getDisposables before the superclass cleanup.
        this.mDisposables.d();
        super.d();
    }

    //获取订阅容器
    protected final ic.a_2 getDisposables() {
        return this.mDisposables;
    }
}

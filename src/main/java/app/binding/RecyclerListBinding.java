/*
 * Abstract binding for a list screen that exposes its RecyclerView and holds a loading flag and an
 * AdActions listener. The getters return the stored values, and subclasses implement the setters,
 * which also schedule a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import listeners.AdActions;

public abstract class RecyclerListBinding extends ViewDataBinding {
    protected boolean loading;

    protected AdActions listener;

    public final RecyclerView recyclerView;

    public abstract void setListener(AdActions adActions);

    public abstract void setLoading(boolean loading);

    public boolean getLoading() {
        return loading;
    }

    public AdActions getListener() {
        return listener;
    }

    protected RecyclerListBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }
}

/*
 * Abstract binding for a video row that holds the item, its action handler and a visibility flag;
 * subclasses decide how each setter marks the view for rebinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import listeners.VideoActions;
import myvideo.MyVideoModel;

public abstract class ItemDetailBinding2 extends ViewDataBinding {
    protected VideoActions handler;

    protected MyVideoModel item;

    protected boolean visible;

    public abstract void setHandler(VideoActions videoActions);

    public abstract void setItem(MyVideoModel myVideoModel);

    public abstract void setVisible(boolean visible);

    protected ItemDetailBinding2(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}

/*
 * Abstract binding base that exposes a FullVideoView as a public final field and keeps an expanded
 * flag, which subclasses store through setExpanded.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branotia.subtitle.ui.common.decoration.FullVideoView;

public abstract class BaseVideoBinding extends ViewDataBinding {

    public final FullVideoView videoView;
    protected boolean expanded;

    protected BaseVideoBinding(Object bindingComponent, View root, int localFieldCount,
                               FullVideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.videoView = videoView;}

    public abstract void setExpanded(boolean expanded);

}

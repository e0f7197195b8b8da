/*
 * Abstract base that keeps one text variable, mText, which a subclass's setText stores and binds
 * to its own views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SubtitleBinding extends ViewDataBinding  {

    // variables
    protected String mText;

    protected SubtitleBinding(Object bindingComponent, View root, int localFieldCount
) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setText(String Text);

}

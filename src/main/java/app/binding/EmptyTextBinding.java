/*
 * Base binding that exposes the text view of an empty-state layout as the public emptyText field,
 * assigned once at construction.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyTextBinding extends ViewDataBinding {
    public final AppCompatTextView emptyText;

    protected EmptyTextBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView emptyText) {
        super(bindingComponent, view, localFieldCount);
        this.emptyText = emptyText;
    }
}

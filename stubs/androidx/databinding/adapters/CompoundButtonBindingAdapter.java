// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters is
// not served): sets a button's checked-change listener, telling the two-way listener too if given.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * This stub lacks the library's setChecked, which leaves a button alone when it is already in that
 * state.
 */
public class CompoundButtonBindingAdapter {
    public static void setListeners(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        listener.onCheckedChanged(buttonView, isChecked);
                    }
                    attrChange.onChange();
                }
            });
        }
    }
}

/*
 * Adapts a CompoundButton checked-change listener to a callback that also receives a position
 * fixed at construction, so one shared callback can tell which item's button changed.
 */
package app.callback;

import android.widget.CompoundButton;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallback callback;
    final int position;

    public interface CheckedChangeCallback {
        void notifyCheckedChanged(int position, CompoundButton buttonView, boolean isChecked);

    }

    public CheckedChangeForwarder(CheckedChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button and checked state pass through unchanged; only the stored position is added
        // in front.
        callback.notifyCheckedChanged(position, buttonView, isChecked);
    }
}

/*
 * Adapts the data-binding SeekBar progress listener to a callback that also takes a position fixed
 * at construction, so several seek bars can share one handler.
 */
package app.callback;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

public final class ProgressForwarder implements SeekBarBindingAdapter.OnProgressChanged {
    final ProgressCallback callback;
    final int position;

    public interface ProgressCallback {
        void notifyProgressChanged(int position, SeekBar seekBar, int progress, boolean fromUser);
    }

    public ProgressForwarder(ProgressCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress and fromUser pass through as received; fromUser is false when the progress was
        // set in code rather than by touch.
        callback.notifyProgressChanged(position, seekBar, progress, fromUser);
    }
}

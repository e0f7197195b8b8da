/*
 * Adapts View.OnClickListener so each click reaches a shared callback together with the position
 * fixed when the forwarder was built.
 */
package app.callback;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public interface ClickCallback {
        void onClicked(int position, View v);

    }

    public ClickForwarder(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onClicked(this.position, v);
    }


}

/*
 * Binds a report dialog: a close image, five radio buttons that each send a fixed reason code, a
 * note text view, a submit button, and an information field found by id; the last two are handed
 * to the base class. Clicks come through ClickForwarder ids 1, 7 and 8, and checked changes come
 * through CheckedChangeForwarder ids 2 to 6. All of them route to the DialogActions listener as it
 * is at the moment of the event. setListener only marks a dirty bit, while executeBindings
 * attaches every forwarder and sets the note text once per full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.CheckedChangeForwarder;
import app.callback.ClickForwarder;
import adapters.BindingsKt;
import app.handler.DialogActions;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.ridast.ridsub.R;

public class ReportBinding extends DialogBinding implements CheckedChangeForwarder.CheckedChangeCallback, ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The information field becomes index 9 of the ten mapped views; indices 0 to 8 are found
        // by binding tags, which the constructor clears.
        viewsWithIds.put(R.id.edtInformation, 9);
    }

    /**
     * Bit 1 marks the listener and bit 2 a full rebind; only bit 2 has any effect in
     * executeBindings.
     */
    private long dirtyFlags = -1;

    private final LinearLayout boundView0;

    private final ImageView boundView1;

    private final RadioButton boundView2;

    private final RadioButton boundView3;

    private final RadioButton boundView4;

    private final RadioButton boundView5;

    private final RadioButton boundView6;

    private final TextView boundView7;

    /**
     * Each forwarder field's number matches the id it is built with, and that id equals the index
     * of the view it is attached to; for example, checkedCallback4 goes on boundView4 and
     * clickCallback8 on the button at index 8.
     */
    private final CompoundButton.OnCheckedChangeListener checkedCallback2;
    private final CompoundButton.OnCheckedChangeListener checkedCallback3;
    private final CompoundButton.OnCheckedChangeListener checkedCallback5;
    private final CompoundButton.OnCheckedChangeListener checkedCallback6;
    private final CompoundButton.OnCheckedChangeListener checkedCallback4;
    private final View.OnClickListener clickCallback1;
    private final View.OnClickListener clickCallback7;
    private final View.OnClickListener clickCallback8;

    public ReportBinding(DataBindingComponent eVar, View view) {
        this(eVar, view, mapBindings(eVar, view, 10, includes, viewsWithIds));

    }

    private ReportBinding(DataBindingComponent eVar, View view, Object[] objArr) {
        // The base receives the submit button at index 8 and the edit text at index 9. The
        // button's tag is cleared like those of the other tagged views, and the id-mapped edit
        // text is left as is.
        super(eVar, view, 0, (Button) objArr[8], (EditText) objArr[9]);
        this.button.setTag(null);
        this.boundView0 = (LinearLayout) objArr[0];
        this.boundView0.setTag(null);
        this.boundView1 = (ImageView) objArr[1];
        this.boundView1.setTag(null);
        this.boundView2 = (RadioButton) objArr[2];
        this.boundView2.setTag(null);
        this.boundView3 = (RadioButton) objArr[3];
        this.boundView3.setTag(null);
        this.boundView4 = (RadioButton) objArr[4];
        this.boundView4.setTag(null);
        this.boundView5 = (RadioButton) objArr[5];
        this.boundView5.setTag(null);
        this.boundView6 = (RadioButton) objArr[6];
        this.boundView6.setTag(null);
        this.boundView7 = (TextView) objArr[7];
        this.boundView7.setTag(null);
        setRootTag(view);
        this.checkedCallback2 = new CheckedChangeForwarder(this, 2);
        this.checkedCallback3 = new CheckedChangeForwarder(this, 3);
        this.clickCallback1 = new ClickForwarder(this, 1);
        this.clickCallback7 = new ClickForwarder(this, 7);
        this.clickCallback8 = new ClickForwarder(this, 8);
        this.checkedCallback5 = new CheckedChangeForwarder(this, 5);
        this.checkedCallback6 = new CheckedChangeForwarder(this, 6);
        this.checkedCallback4 = new CheckedChangeForwarder(this, 4);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces a pending listener bit with 2; the listener
            // bit triggers no view work in any case.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public void setListener(DialogActions dialogActions) {
        this.listener = dialogActions;
        synchronized (this) {
            // Only bit 1 is set, so a listener change reattaches nothing: flags of 1 give 1 & 2 =
            // 0 in executeBindings, and the forwarders read the new listener on the next event.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int i, View view) {
        // Id 1 is the close image and calls onCloseClicked, 7 is the note text and calls
        // onEmailClicked, and 8 is the submit button and calls onSubmitClicked. Any other id is
        // ignored, as is a click with no listener.
        boolean z = false;
        switch (i) {
            case 1:
                DialogActions dialogActions = this.listener;
                if (dialogActions != null) {
                    z = true;
                }
                if (z) {
                    dialogActions.onCloseClicked();
                    return;
                }
                return;
            case 7:
                DialogActions dialogActions2 = this.listener;
                if (dialogActions2 != null) {
                    z = true;
                }
                if (z) {
                    dialogActions2.onEmailClicked();
                    return;
                }
                return;
            case 8:
                DialogActions dialogActions3 = this.listener;
                if (dialogActions3 != null) {
                    z = true;
                }
                if (z) {
                    dialogActions3.onSubmitClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void notifyCheckedChanged(int i, CompoundButton compoundButton, boolean z) {
        // Only the reason being checked counts, not the one its radio group unchecks.
        if (!z) {
            return;
        }
        // Here z2 is true while the listener is missing, the reverse of onClicked's flag; it turns
        // false only for a non-null listener, which is then given the reason code.
        boolean z2 = true;
        // Ids 2 to 6 are boundView2 to boundView6 and send LOAD_VIDEO_ERROR, RENDER_ERROR,
        // ADD_DURATION, ADD_FEATURE and OTHER; checking boundView4 therefore calls onTextChanged
        // with ADD_DURATION.
        switch (i) {
            case 2:
                DialogActions dialogActions = this.listener;
                if (dialogActions != null) {
                    z2 = false;
                }
                if (!z2) {
                    dialogActions.onTextChanged("LOAD_VIDEO_ERROR");
                    return;
                }
                return;
            case 3:
                DialogActions dialogActions2 = this.listener;
                if (dialogActions2 != null) {
                    z2 = false;
                }
                if (!z2) {
                    dialogActions2.onTextChanged("RENDER_ERROR");
                    return;
                }
                return;
            case 4:
                DialogActions dialogActions3 = this.listener;
                if (dialogActions3 != null) {
                    z2 = false;
                }
                if (!z2) {
                    dialogActions3.onTextChanged("ADD_DURATION");
                    return;
                }
                return;
            case 5:
                DialogActions dialogActions4 = this.listener;
                if (dialogActions4 != null) {
                    z2 = false;
                }
                if (!z2) {
                    dialogActions4.onTextChanged("ADD_FEATURE");
                    return;
                }
                return;
            case 6:
                DialogActions dialogActions5 = this.listener;
                if (dialogActions5 != null) {
                    z2 = false;
                }
                if (!z2) {
                    dialogActions5.onTextChanged("OTHER");
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((j2 & 2) != 0) {

            this.button.setOnClickListener(this.clickCallback8);

            this.boundView1.setOnClickListener(this.clickCallback1);
            // The null third argument attaches no two-way checked-state listener, so only the
            // forwarder hears changes.
            CompoundButtonBindingAdapter.setListeners(this.boundView2, this.checkedCallback2, null);
            CompoundButtonBindingAdapter.setListeners(this.boundView3, this.checkedCallback3, null);
            CompoundButtonBindingAdapter.setListeners(this.boundView4, this.checkedCallback4, null);
            CompoundButtonBindingAdapter.setListeners(this.boundView5, this.checkedCallback5, null);
            CompoundButtonBindingAdapter.setListeners(this.boundView6, this.checkedCallback6, null);
            // The note text comes from a fixed string resource rendered as HTML, so it is set only
            // on a full rebind, together with its click forwarder for onEmailClicked.
            BindingsKt.setHtmlText(this.boundView7, this.boundView7.getResources().getString(R.string.note_report));

            this.boundView7.setOnClickListener(this.clickCallback7);
        }
    }

}

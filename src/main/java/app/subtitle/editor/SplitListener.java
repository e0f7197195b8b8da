/*
 * Replaces the selected syllable with the two parts entered in the split dialog and times the
 * second part halfway to what follows. It then recalculates the strip positions and marks the line
 * changed.
 */
package app.subtitle.editor;

import app.binding.PlayerControlsBinding;

import app.dialogs.SplitDialog;

import kotlin.jvm.internal.Intrinsics;

import app.model.Syllable;

public final class SplitListener implements SplitDialog.Callback {
    final EditLineFragment fragment;
    final int index;

    SplitListener(EditLineFragment editLineFragment, int index) {
        this.fragment = editLineFragment;
        this.index = index;
    }

    @Override
    public void onSplit(String syl1, String syl2) {
        int midpoint;
        Intrinsics.checkNotNullParameter(syl1, "syl1");
        Intrinsics.checkNotNullParameter(syl2, "syl2");
        int startTime = ((Syllable) fragment.getCurrentSub().getListSyl().get(index)).getStartTime();
        // The second half starts halfway to the next syllable, or to the end of the line
        if (index == fragment.getCurrentSub().getListSyl().size() - 1) {
            midpoint = ((fragment.getCurrentSub().getEndTime() - fragment.getCurrentSub().getStartTime()) - startTime) / 2;
        } else {
            midpoint = (((Syllable) fragment.getCurrentSub().getListSyl().get(index + 1)).getStartTime() - startTime) / 2;
        }
        // The gap is halved with integer division. A syllable at 400 before one at 1000 gives 300,
        // so the second part starts at 700; a last syllable at 2000 in a 3000 ms line starts its
        // second part at 2500.
        int startTime2 = midpoint + startTime;
        // The first part keeps the original start time; the second is inserted right after it,
        // which moves every later syllable up one index.
        fragment.getCurrentSub().getListSyl().set(index, new Syllable(startTime, syl1));
        fragment.getCurrentSub().getListSyl().add(index + 1, new Syllable(startTime2, syl2));
        ((PlayerControlsBinding) fragment.getBinding()).scrollLine.recalculatePositions();
        EditLineFragment.setChanged(fragment, true);
    }
}

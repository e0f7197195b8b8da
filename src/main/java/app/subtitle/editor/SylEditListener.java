/*
 * Writes the edited text into one syllable and calls joinSyllables on the line. It then redraws
 * the highlighted title at the current playback position and marks the line changed.
 */
package app.subtitle.editor;

import app.binding.PlayerControlsBinding;

import app.dialogs.EditTextDialog;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.model.Syllable;

public final class SylEditListener implements EditTextDialog.Callback {
    final EditLineFragment fragment;
    final int sylIndex;

    SylEditListener(EditLineFragment fragment, int sylIndex) {
        this.fragment = fragment;
        this.sylIndex = sylIndex;
    }

    @Override
    public void onConfirm(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        ((Syllable) fragment.getCurrentSub().getListSyl().get(sylIndex)).setText(newText);
        fragment.getCurrentSub().joinSyllables();
        // The player must exist here; the title uses its position so the highlight matches what is
        // playing.
        SimpleExoPlayer player = EditLineFragment.getPlayer(fragment);
        Intrinsics.checkNotNull(player);
        ((PlayerControlsBinding) fragment.getBinding()).setTitle(fragment.buildHighlightedText((int) player.getCurrentPosition()));
        EditLineFragment.setChanged(fragment, true);
    }
}

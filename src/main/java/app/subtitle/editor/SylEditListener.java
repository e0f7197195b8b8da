package app.subtitle.editor;

import app.binding.PlayerControlsBinding;

import app.dialogs.EditTextDialog;

import od.Intrinsics;

import s3.u2_2;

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
        u2_2 player = EditLineFragment.getPlayer(fragment);
        Intrinsics.checkNotNull(player);
        ((PlayerControlsBinding) fragment.getBinding()).setTitle(fragment.buildHighlightedText((int) player.getCurrentPosition()));
        EditLineFragment.setChanged(fragment, true);
    }
}

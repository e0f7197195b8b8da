/*
 * Applies a confirmed merge of the selected syllable into the one before it, refreshes the strip
 * selection and marks the line changed; cancelling does nothing.
 */
package app.subtitle.editor;

import app.binding.PlayerControlsBinding;

import app.dialogs.ConfirmDialog;

import app.model.Syllable;

public final class MergeListener implements ConfirmDialog.Callback {

    final int index;
    final String mergedText;
    final EditLineFragment fragment;

    MergeListener(EditLineFragment editLineFragment, int index, String mergedText) {
        this.fragment = editLineFragment;
        this.index = index;
        this.mergedText = mergedText;
    }

    @Override
    public void onConfirm() {
        ((Syllable) fragment.getCurrentSub().getListSyl().get(index - 1)).setText(mergedText);
        // Only the text is joined: removing the selected syllable drops its start time, so the
        // merged syllable keeps the earlier start.
        fragment.getCurrentSub().getListSyl().remove(index);
        ((PlayerControlsBinding) fragment.getBinding()).scrollLine.refreshSelection();
        EditLineFragment.setChanged(fragment, true);
    }

    @Override
    public void onCancel() {
    }
}

package ui.compat;

import android.os.CancellationSignal;

import history.UndoBehavior;
import textfield.EditBuffer;
import textfield.FieldState;

public final class CancelMergeListener implements CancellationSignal.OnCancelListener {
    public final TransformedFieldState owner;

    public CancelMergeListener(TransformedFieldState owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        // Drops uncommitted edits, then commits. MergeIfPossible lets the undo history merge this
        // commit with the previous entry.
        TransformedFieldState owner = this.owner;
        FieldState mTextInputSession = owner.fieldState;
        UndoBehavior editingEnsureEntireFieldConstraints = UndoBehavior.MergeIfPossible;
        // The recorded changes and the pending change are cleared before updateBuffer, so the
        // owner never sees the cancelled edit.
        mTextInputSession.buffer.changes().clear();
        EditBuffer mBuilder = mTextInputSession.buffer;
        mBuilder.pendingChange = null;

        owner.updateBuffer(mBuilder);
        FieldState.commit(mTextInputSession, true, editingEnsureEntireFieldConstraints);
    }
}

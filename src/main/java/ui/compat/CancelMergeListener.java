/*
 * On cancellation, drops the owner's pending buffer edits, hands the emptied buffer back to the
 * owner, and then commits the field state with merge-if-possible undo behavior.
 */
package ui.compat;

import android.os.CancellationSignal;

import history.UndoBehavior;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.TextFieldState;

public final class CancelMergeListener implements CancellationSignal.OnCancelListener {
    public final TransformedFieldState owner;

    public CancelMergeListener(TransformedFieldState owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        TransformedFieldState owner = this.owner;
        TextFieldState mTextInputSession = owner.fieldState;
        UndoBehavior editingEnsureEntireFieldConstraints = UndoBehavior.MergeIfPossible;
        // The change list is cleared and the pending change nulled before `updateBuffer`, so the
        // owner sees an empty buffer.
        mTextInputSession.buffer.changes().clear();
        TextFieldBuffer mBuilder = mTextInputSession.buffer;
        mBuilder.pendingChange = null;

        owner.updateBuffer(mBuilder);
        TextFieldState.commit(mTextInputSession, true, editingEnsureEntireFieldConstraints);
    }
}

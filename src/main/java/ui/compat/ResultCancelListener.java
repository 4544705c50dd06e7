/*
 * On cancel, resets the completer's input session to `TextRange.DEFAULT`, first through `update`
 * and then through `apply`.
 */
package ui.compat;

import android.os.CancellationSignal;

import input.InputSession;
import session.SessionHandle;
import androidx.compose.ui.text.TextRange;

// Manages cancellation from a CancellationSignal.
public final class ResultCancelListener implements CancellationSignal.OnCancelListener {
    public final SessionHandle completer;

    public ResultCancelListener(SessionHandle completer) {
        this.completer = completer;
    }

    @Override
    public final void onCancel() {
        SessionHandle completer = this.completer;
        // A null completer or a null session makes cancellation a no-op.
        if (completer != null) {
            InputSession d = completer.session;
            if (d != null) {
                d.update(TextRange.DEFAULT);
            }

            // The session is read again after `update`, so if that call cleared it, `apply` is
            // skipped.
            InputSession d2 = completer.session;
            if (d2 != null) {
                d2.apply(TextRange.DEFAULT);
            }
        }
    }
}

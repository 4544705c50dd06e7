/*
 * Forwards selection and composition changes from a text field state to a `SelectionSink`. When a
 * change must meet whole-field constraints, it resets the sink instead.
 */
package ui.compat;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.TextRange;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.TextFieldCharSequence;

// Notifies the SelectionSink when the text editor state changes.
public final class SelectionListener implements TextFieldState.ChangeListener {
    public final SelectionSink sink;

    public SelectionListener(SelectionSink selectionSink) {
        this.sink = selectionSink;
    }

    @Override
    public final void onStateChanged(TextFieldCharSequence oldState, TextFieldCharSequence newState, boolean ensureEntireFieldConstraintsAreMet) {
        long oldSelection = oldState.selection;
        long newSelection = newState.selection;
        SelectionSink sink = this.sink;
        // A reset replaces the update entirely, and no selection values are sent in that case.
        if (ensureEntireFieldConstraintsAreMet) {

            sink.reset();
            return;
        }

        // If both selection and composition are unchanged, the sink is not called, which avoids
        // duplicate notifications.
        if (TextRange.sameRange(oldSelection, newSelection)
                && Intrinsics.areEqual(oldState.composition, newState.composition)) {
            return;
        }

        TextRange composition = newState.composition;
        // A missing composition is sent as -1, -1. For example, a caret at 3 with no composition
        // gives `updateSelection(3, 3, -1, -1)`.
        sink.updateSelection(TextRange.start(newState.selection), TextRange.end(newState.selection),
                composition != null ? TextRange.start(composition.packedValue) : -1,
                composition != null ? TextRange.end(composition.packedValue) : -1);


    }
}

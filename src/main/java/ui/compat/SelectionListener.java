package ui.compat;

import app.util.Intrinsics;
import text.SelectionRange;
import textfield.FieldState;
import textfield.TextSnapshot;

// Notifies the SelectionSink when the text editor state changes.
public final class SelectionListener implements FieldState.ChangeListener {
    public final SelectionSink sink;

    public SelectionListener(SelectionSink selectionSink) {
        this.sink = selectionSink;
    }

    @Override
    public final void onStateChanged(TextSnapshot oldState, TextSnapshot newState, boolean ensureEntireFieldConstraintsAreMet) {
        long oldSelection = oldState.selection;
        long newSelection = newState.selection;
        SelectionSink sink = this.sink;
        // When the whole field's constraints were enforced, the sink is reset instead of updated,
        // and no selection is sent.
        if (ensureEntireFieldConstraintsAreMet) {

            sink.reset();
            return;
        }

        // No update is sent when both the selection and the composition are unchanged.
        if (SelectionRange.sameRange(oldSelection, newSelection)
                && Intrinsics.areEqual(oldState.composition, newState.composition)) {
            return;
        }

        SelectionRange composition = newState.composition;
        // Selections are packed longs and are split into start and end here. With no composition,
        // both composition bounds are sent as -1.
        sink.updateSelection(SelectionRange.start(newState.selection), SelectionRange.end(newState.selection),
                composition != null ? SelectionRange.start(composition.packedValue) : -1,
                composition != null ? SelectionRange.end(composition.packedValue) : -1);


    }
}

/*
 * Creates the `InputConnection` when the input method asks for one. It wraps the owner in editor
 * callbacks and builds the connection implementation from the stored collaborators. It then fills
 * `EditorInfo` from the owner's current text, selection, IME options and optional MIME types, and
 * returns the connection inside a proxy bound to that `EditorInfo`.
 */
package ui.compat;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import content.ReceiveContentHandler;
import androidx.compose.ui.text.input.ImeOptions;
import platform.FocusInfo;
import platform.InputConnectionProvider;
import androidx.compose.foundation.text.input.TextFieldCharSequence;

public final class InputConnectionFactory implements InputConnectionProvider {
    public final TransformedFieldState owner;
    public final ImeOptions stateHolder;
    public final ReceiveContentHandler selection;
    public final SelectionSink connectionSource;
    public final ImeCallbacks callbacks;
    public final KeyHandler keyHandler;
    public final EditorState editorState;
    public final InputTypeBuilder actionCallbacks;
    public final FocusInfo focusInfo;

    /**
     * The `selectionSink` parameter is stored as `connectionSource` and passed to every connection
     * this factory creates.
     */
    public InputConnectionFactory(TransformedFieldState owner, ImeOptions stateHolder, ReceiveContentHandler selection, SelectionSink selectionSink, ImeCallbacks callbacks, KeyHandler keyHandler, EditorState editorState, InputTypeBuilder actionCallbacks, FocusInfo focusInfo) {
        this.owner = owner;
        this.stateHolder = stateHolder;
        this.selection = selection;
        this.connectionSource = selectionSink;
        this.callbacks = callbacks;
        this.keyHandler = keyHandler;
        this.editorState = editorState;
        this.actionCallbacks = actionCallbacks;
        this.focusInfo = focusInfo;
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        TransformedFieldState owner = this.owner;
        new ConnectionInitializer(owner);

        EditorCallbacks editorCallbacks = new EditorCallbacks(owner);

        InputConnectionImpl inputConnectionImpl = new InputConnectionImpl(
                editorCallbacks, owner, this.connectionSource, this.callbacks, this.selection,
                this.keyHandler, this.editorState, this.actionCallbacks, this.focusInfo);

        // Text and selection are read when the connection is created, so `EditorInfo` describes
        // the field as it is at that moment.
        TextFieldCharSequence state = this.owner.getText();
        long selectionRange = this.owner.getText().selection;
        // MIME types are advertised only when a content handler was supplied. Otherwise null is
        // passed to the setup call.
        String[] mimeTypes = this.selection != null ? AuthSession.mimeTypes : null;

        // `EditorInfo` is filled before the connection is returned, so the framework reads
        // completed attributes.
        DividerLambda.setup(editorInfo, state, selectionRange, this.stateHolder, mimeTypes);
        return new ProxyInputConnection(inputConnectionImpl, editorInfo);
    }
}

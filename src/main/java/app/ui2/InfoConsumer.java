/*
 * Listener that copies the enabled field of each StateInfo it receives into a MutableState,
 * replacing the previous value.
 */
package app.ui2;

import callbacks.InfoListener;

import androidx.compose.runtime.MutableState;

import state.StateInfo;

import kotlin.jvm.internal.Intrinsics;

public final class InfoConsumer implements InfoListener {
    public final MutableState state;

    public InfoConsumer(MutableState state) {
        this.state = state;
    }

    public final void accept(Object value) {
        StateInfo info = (StateInfo) value;
        Intrinsics.checkNotNullParameter(info, "info");
        Boolean enabled = info.enabled;
        // enabled is a Boolean object, so a null value is stored as null.
        state.setValue(enabled);
    }
}

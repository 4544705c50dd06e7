/*
 * Error callback that first rewrites the LifecycleRelatedMoviePlayerState held in state through
 * copy$default, then forwards the error code and cause to onError.
 */
package app.content.playback;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResetHandler implements Function2 {
    public final Function2 onError;
    public final MutableState state;

    public ErrorResetHandler(Function2 onError, MutableState state) {
        this.onError = onError;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Integer code = (Integer) p0;
        Throwable cause = (Throwable) p1;
        // A null cause throws here, before the state is touched. A null code passes the cast and
        // is forwarded as is.
        Intrinsics.checkNotNullParameter(cause, "cause");
        MutableState mutableState = this.state;
        // The state is replaced before onError runs, so onError already sees the new value.
        mutableState.setValue(LifecycleRelatedMoviePlayerState.copy$default((LifecycleRelatedMoviePlayerState) mutableState.getValue(), false, false, 7));
        this.onError.invoke(code, cause);
        return Unit.INSTANCE;
    }
}

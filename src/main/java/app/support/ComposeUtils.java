package app.support;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The Compose runtime's changed-flags helper, under the name that the composable lambdas of this
 * app call it by. A lambda that recomposes itself passes its own "changed" bits on to the
 * composable it wraps; the runtime rewrites them so that "same" bits are not trusted again.
 */
public final class ComposeUtils {
    /**
     * The DI graph builds one per network repository and per ForwardingInterceptor and hands it
     * in as a constructor argument; it holds no state, so any instance is as good as another.
     */
    public ComposeUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int adjustChangedBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

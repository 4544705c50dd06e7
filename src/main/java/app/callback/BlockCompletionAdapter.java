/*
 * Adapts a g1_2 completion notification to a wrapped one-argument callback, which receives the
 * error object exactly as onComplete gets it.
 */
package app.callback;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.g1_2;

public final class BlockCompletionAdapter implements g1_2 {
    public final Ab.l_2 callback;

    public BlockCompletionAdapter(Ab.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(NPFError error) {
        callback.invoke(error);
    }
}

/*
 * Turns a Throwable into a call of onError with the stored integer code and that cause. When
 * onError is null, nothing is called.
 */
package app.content.playback;

public final class ErrorCallback implements Ab.l_2 {
    public final Ab.p_2 onError;
    public final int code;

    public ErrorCallback(int code, Ab.p_2 onError) {
        this.onError = onError;
        this.code = code;
    }

    @Override
    public final Object invoke(Object p0) {
        Throwable cause = (Throwable) p0;
        Bb.n_2.e(cause, "cause");
        Ab.p_2 callback = onError;
        if (callback != null) {
            // The code is boxed and passed first, with the cause second: a stored 3 arrives as
            // Integer 3.
            callback.invoke(Integer.valueOf(code), cause);
        }
        return lb.B_2.a;
    }
}

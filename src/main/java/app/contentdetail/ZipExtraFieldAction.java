/*
 * Serves two unrelated jobs chosen by kind, with the four object fields cast to whatever that kind
 * needs. Kind 0 wraps a WebView and coroutine scope with bridge callback refs and hands all four
 * to the stored SuspendCallback. Any other kind parses a zip extended timestamp extra field from a
 * ZipDataReader into up to three ValueHolder fields.
 */
package app.contentdetail;

import android.webkit.WebView;
import java.io.IOException;
import provider.SuspendCallback;
import util.ValueHolder;
import util.zip.ZipDataReader;

public final class ZipExtraFieldAction implements Ab.p_2 {
    public final int kind;
    public final java.lang.Object source;
    public final java.lang.Object mtime;
    public final java.lang.Object atime;
    public final java.lang.Object ctime;

    public ZipExtraFieldAction(java.lang.Object source, java.lang.Object mtime, java.lang.Object atime, java.lang.Object ctime, int kind) {
        this.kind = kind;
        this.source = source;
        this.mtime = mtime;
        this.atime = atime;
        this.ctime = ctime;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        try {
            switch (this.kind) {
                case 0 -> {
                    WebView webView = (WebView) p1;
                    Mb.B_2 coroutineScope = (Mb.B_2) p2;
                    Bb.n_2.e(webView, "webView");
                    Bb.n_2.e(coroutineScope, "coroutineScope");
                    // Here mtime, atime and ctime hold a setter, a callback and a state, not
                    // timestamps; the pre ref gets the first two and the post ref the third.
                    PreJsBridgeCallbackRef preCallback = new PreJsBridgeCallbackRef((StateSetter) this.mtime, (Ab.p_2) this.atime);
                    PostJsBridgeCallbackRef postCallback = new PostJsBridgeCallbackRef((d0.h0_2) this.ctime);
                    ((SuspendCallback) this.source).invoke(webView, coroutineScope, preCallback, postCallback);
                    return lb.B_2.a;
                }
                default -> {
                    int id = ((java.lang.Number) p1).intValue();
                    long dataSize = (long) p2;
                    // Only header ID 0x5455 is handled; any other ID returns at once without
                    // reading from the reader or touching the holders.
                    if (id != 0x5455) {
                        return lb.B_2.a;
                    }
                    if (dataSize < 1) {
                        throw new IOException("bad zip: extended timestamp extra too short");
                    }
                    ZipDataReader in = (ZipDataReader) this.source;
                    int flags = in.readByte();
                    boolean hasMtime = (flags & 1) == 1;
                    boolean hasAtime = (flags & 2) == 2;
                    boolean hasCtime = (flags & 4) == 4;
                    // One flag byte plus four bytes per time present: flags 0b101 need 1+4+4 = 9
                    // bytes, so a dataSize of 5 throws.
                    long requiredSize = hasMtime ? 1 + 4 : 1;
                    if (hasAtime) {
                        requiredSize += 4;
                    }
                    if (hasCtime) {
                        requiredSize += 4;
                    }
                    if (dataSize < requiredSize) {
                        throw new IOException("bad zip: extended timestamp extra too short");
                    }
                    // Times are read in mtime, atime, ctime order, each as one int boxed into its
                    // holder; a holder whose bit is clear keeps its old value.
                    if (hasMtime) {
                        ((ValueHolder) this.mtime).value = (Integer) in.readInt();
                    }
                    if (hasAtime) {
                        ((ValueHolder) this.atime).value = (Integer) in.readInt();
                    }
                    if (hasCtime) {
                        ((ValueHolder) this.ctime).value = (Integer) in.readInt();
                    }
                    return lb.B_2.a;
                }
            }
        } catch (Throwable thrown) {
            // Any exception from either branch, checked ones included, leaves invoke unchanged.
            // rethrow throws the original throwable itself, so this outer throw never executes; it
            // only lets the catch end in a throw statement.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original object is thrown as it
        // is, IOException included.
        throw (T) thrown;
    }
}

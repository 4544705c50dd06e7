/*
 * Wraps an inner no-argument callback, with kind choosing the case. Every case returns lb.B_2.a,
 * and the inner callback runs first when it is present.
 */
package app.webview2;

public final class ActionClickHandler implements Ab.a_2 {
    public final int kind;
    public final Ab.a_2 inner;

    public ActionClickHandler(int kind, Ab.a_2 inner) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.inner.a();
                return lb.B_2.a;
            case 1:
                this.inner.a();
                return lb.B_2.a;
            case 2:
                // Only kind 2 checks for a null inner callback. Kinds 0, 1 and any other value
                // call it directly, so they need a non-null inner.
                Ab.a_2 onClose = this.inner;
                if (onClose != null) {
                    onClose.a();
                }
                return lb.B_2.a;
            default:
                this.inner.a();
                return lb.B_2.a;
        }
    }
}

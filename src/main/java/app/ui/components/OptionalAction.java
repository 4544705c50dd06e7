/*
 * Runs a wrapped action chosen by kind. Kinds 0 and 1 call it directly, and other kinds call it
 * only when it is non-null.
 */
package app.ui.components;

public final class OptionalAction implements Ab.a_2 {
    public final int kind;
    public final Ab.a_2 action;

    public OptionalAction(int kind, Ab.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                {
                    this.action.a();
                    return lb.B_2.a;
                }
            case 1:
                {
                    this.action.a();
                    return lb.B_2.a;
                }
            default:
                {
                    // A null action is skipped here, while kinds 0 and 1 throw
                    // NullPointerException on it.
                    Ab.a_2 action = this.action;
                    if (action != null) {
                        action.a();
                    }
                    return lb.B_2.a;
                }
        }
    }
}

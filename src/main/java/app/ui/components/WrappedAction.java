/*
 * Action that runs a wrapped action and always returns lb.B_2.a, discarding whatever the wrapped
 * action returned.
 */
package app.ui.components;

public final class WrappedAction implements Ab.a_2 {
    public final int switchIndex;
    public final Ab.a_2 content;

    public WrappedAction(int switchIndex, Ab.a_2 content) {
        this.switchIndex = switchIndex;
        this.content = content;
    }

    @Override
    public final Object a() {
        // Only index 0 tolerates a null content, doing nothing in that case; every other index
        // calls content.a() directly and throws NullPointerException when content is null.
        switch (switchIndex) {
            default:
                content.a();
                return lb.B_2.a;
            case 1:
                content.a();
                return lb.B_2.a;
            case 2:
                content.a();
                return lb.B_2.a;
            case 0:
                Ab.a_2 action = this.content;
                if (action != null) {
                    action.a();
                }
                return lb.B_2.a;
        }
    }
}

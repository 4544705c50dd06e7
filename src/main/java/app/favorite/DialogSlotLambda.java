/*
 * Re-invokes SubmitDialog.showSubmitDialog with the stored DeleteConfirmDialogState, Ab.p_2 slot
 * and Ab.l_2 content, using the composer from the first argument.
 */
package app.favorite;

// Compose lambda implementation
public final class DialogSlotLambda implements Ab.p_2 {
    public final DeleteConfirmDialogState state;
    public final Ab.p_2 slot;
    public final Ab.l_2 content;
    public final int flags;

    public DialogSlotLambda(DeleteConfirmDialogState state, Ab.p_2 slot, Ab.l_2 content, int flags) {
        this.state = state;
        this.slot = slot;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        d0.j_2 composer = (d0.j_2) composer1;
        // Computed from flags | 1; for flags 2 the value handed to A6.g_2.K is 3.
        int changed = A6.g_2.K(this.flags | 1);
        Ab.p_2 slot = this.slot;
        Ab.l_2 content = this.content;
        SubmitDialog.showSubmitDialog(state, slot, content, composer, changed);
        return lb.B_2.a;
    }
}

package app.soundcheck;

import Ab.a_2;

import android.content.Context;

import app.ui.components.PermissionCallbackState;

import lb.B_2;

public final class ContextAction implements a_2 {
    public final Context context;
    public final a_2 next;
    public final PermissionCallbackState loader;

    public ContextAction(PermissionCallbackState loader, Context context, a_2 next) {
        this.loader = loader;
        this.context = context;
        this.next = next;
    }

    /**
     * The loader is launched with the stored context before next runs, so next only starts after
     * launch returns.
     */
    @Override
    public final Object a() {
        this.loader.launch(this.context);
        this.next.a();
        return B_2.a;
    }
}

/*
 * Runs two steps as one no-argument action: it asks loader to launch with the stored Context, then
 * calls next.a(), so next runs only after launch returns without throwing.
 */
package app.soundcheck;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import app.ui.components.PermissionCallbackState;

import kotlin.Unit;

public final class ContextAction implements Function0 {
    public final Context context;
    public final Function0 next;
    public final PermissionCallbackState loader;

    public ContextAction(PermissionCallbackState loader, Context context, Function0 next) {
        this.loader = loader;
        this.context = context;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        this.loader.launch(this.context);
        this.next.a();
        return Unit.a;
    }
}

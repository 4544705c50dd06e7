/*
 * A no-argument callback that runs one of three fixed actions, chosen by kind. It works on three
 * untyped captured objects whose real types depend on kind, and each branch casts them and returns
 * Unit.
 */
package app.ui.components;

import android.content.Context;
import analytics.ScreenName;
import app.error2.ErrorState;
import app.nav.result.NavResultHandle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import navhost.PlayerHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import schedule.Schedule;
import scopes.RememberSaveableHelper;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object scope;
    public final Object arg;
    public final Object context;
    public ActionRunner(Object scope, Object arg, Object context, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.arg = arg;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0: scope is a CoroutineScope, and arg and context are the ErrorUiListener and
            // ErrorState handed to HandleErrorRoutine, which is launched on that scope.
            case 0: {
                HandleErrorRoutine routine = new HandleErrorRoutine((ErrorUiListener) arg, (ErrorState) context, null);
                RememberSaveableHelper.launch((CoroutineScope) scope, null, null, routine, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1: scope is a Function1 that receives the account settings screen name.
                // After that, the text loaded from context is shown through arg, and getString
                // throws if the resource id is absent.
                ScreenName target = ScreenName.SETTINGS_ACCOUNT;
                ((Function1) scope).invoke(target);
                String body = ((Context) context).getString(2131820961);
                Intrinsics.checkExpression(body, "getString(...)");
                ((MessageSink) arg).show(body);
                return Unit.INSTANCE;
            }
            default: {
                // Every other kind saves the event to the result handle first and closes the
                // player holder afterwards.
                Schedule.UserCalendarEvent event = (Schedule.UserCalendarEvent) arg;
                ((NavResultHandle) scope).save(event);
                ((PlayerHolder) context).close();
                return Unit.INSTANCE;
            }
        }
    }
}

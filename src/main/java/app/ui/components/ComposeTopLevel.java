/*
 * Restart callback shared by three composables, one per constructor. Each constructor fixes kind
 * and stores its three arguments in the untyped fields target, onAction and extra. invoke casts
 * them back and calls ErrorLayoutKt.ShowErrorState, ActionUtil.onReceived or
 * EventEditorKt.NotificationSection with the given Composer. Every branch ORs bit 0 into the
 * captured changed flags before passing them on.
 */
package app.ui.components;

import androidx.compose.ui.d_2;
import app.content.playback.WebPanelLambdas;
import app.error2.ErrorState;
import app.feed.ActionUtil;
import app.feed.StateActionFunction;
import app.home.ui.HomeScheduleUiData;
import app.schedule2.EventEditorKt;
import app.support.ComposeUtils;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import schedule.ScheduleNotificationSetting;

public final class ComposeTopLevel implements Function2 {
    public final int kind;
    public final Object target;
    public final Object onAction;
    public final Object extra;
    public final int changedFlags;
    /**
     * Kind 0 stores the error state, modifier and error listener as target, onAction and extra.
     */
    public ComposeTopLevel(ErrorState target, d_2 onAction, ErrorUiListener extra, int changedFlags) {
        this.kind = 0;
        ComposableLambda lambda = WebPanelLambdas.titleTextLambda;
        ComposableLambda lambda2 = WebPanelLambdas.titleTextLambda;
        ComposableLambda lambda3 = WebPanelLambdas.titleTextLambda;
        this.target = target;
        this.onAction = onAction;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }
    /**
     * Kind 1 stores the schedule data, a no-argument callback and the StateActionFunction in
     * parameter order.
     */
    public ComposeTopLevel(HomeScheduleUiData target, Function0 onAction, StateActionFunction extra, int changedFlags) {
        this.kind = 1;
        this.target = target;
        this.onAction = onAction;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }
    /**
     * Kind 2 crosses two arguments: the Function1 named onAction goes into the extra field, and
     * the d_2 named extra goes into onAction. This matches invoke, which casts extra to Function1
     * and onAction to d_2.
     */
    public ComposeTopLevel(ScheduleNotificationSetting target, Function1 onAction, d_2 extra, int changedFlags) {
        this.kind = 2;
        this.target = target;
        this.extra = onAction;
        this.onAction = extra;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Fields are copied into locals before the switch, and every branch reads only these
        // copies.
        Object p1Copy = target;
        Object p2Copy = onAction;
        Object p3Copy = extra;
        int changeFlagsCopy = changedFlags;
        int kind = this.kind;
        // The Integer argument is only null-checked; its value is not used.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (kind) {
            case 0: {
                int changed = ComposeUtils.updateChangedFlags(changeFlagsCopy | 1);
                ComposableLambda lambda = WebPanelLambdas.titleTextLambda;
                ComposableLambda lambda2 = WebPanelLambdas.titleTextLambda;
                ComposableLambda lambda3 = WebPanelLambdas.titleTextLambda;
                // ShowErrorState takes the changed flags first and the error state last, in a
                // different order from the fields.
                ErrorLayoutKt.ShowErrorState(changed, (ErrorUiListener) p3Copy, (d_2) p2Copy, (Composer) composer, (ErrorState) p1Copy);
                break;
            }
            case 1: {
                int changed = ComposeUtils.updateChangedFlags(changeFlagsCopy | 1);
                StateActionFunction stateActionFunction2 = (StateActionFunction) p3Copy;
                ActionUtil.onReceived((HomeScheduleUiData) p1Copy, (Function0) p2Copy, stateActionFunction2, (Composer) composer, changed);
                break;
            }
            // Any kind other than 0 and 1 reaches NotificationSection, which receives extra as its
            // callback and onAction as its modifier.
            default: {
                int changed = ComposeUtils.updateChangedFlags(changeFlagsCopy | 1);
                EventEditorKt.NotificationSection((ScheduleNotificationSetting) p1Copy, (Function1) p3Copy, (d_2) p2Copy, (Composer) composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

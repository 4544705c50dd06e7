/*
 * Defers one of two composable calls until invoked with a Composer and an int, and only
 * type-checks the int. Kind 0 renders ScheduleContainer, reading model as a Schedule, serverTime
 * as a ServerTime and callback as a ComposableLambda. Every other kind starts a lifecycle effect
 * keyed on model, reading serverTime as the LifecycleOwner and callback as a one-argument
 * function. Both branches set the lowest bit of flags before updateChangedFlags.
 */
package app.schedule;

import androidx.lifecycle.LifecycleOwner;
import app.nintendo.model.ServerTime;
import app.support.ComposeUtils;
import app.ui.ScheduleContainerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import core.ComposableContent;
import kotlin.Unit;
import lifecycle.LifecycleEffects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import schedule.Schedule;

public final class WrapperContent implements Function2 {

    public final int kind;

    public final Object model;

    public final Object serverTime;
    public final ComposableContent callback;
    public final int flags;

    /**
     * kind is the last parameter here although it is the first field; the fields are loosely typed
     * so that one object can serve both branches.
     */
    public WrapperContent(Object model, Object serverTime, ComposableContent callback, int flags, int kind) {
        this.kind = kind;

        this.model = model;
        this.serverTime = serverTime;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        switch (this.kind) {
            case 0: {
                int i = this.flags;
                ScheduleContainerKt.ScheduleContainer(
                    (Schedule) this.model,
                    (ServerTime) this.serverTime,
                    (ComposableLambda) this.callback,
                    composer,
                    ComposeUtils.updateChangedFlags(i | 1)
                );
                return Unit.INSTANCE;
            }

            default: {
                int i = this.flags;
                LifecycleEffects.startEffect(
                    this.model,
                    (LifecycleOwner) this.serverTime,
                    (Function1) this.callback,
                    composer,
                    ComposeUtils.updateChangedFlags(i | 1)
                );
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Returns a fixed default value for the case index set at construction, taking no input and
 * keeping no state between calls.
 */
package app.ui;

import androidx.lifecycle.M_2;

import app.content.playback.SessionLifecycleState;

import com.jaldavan.npf.sdk.core.u2_2;

import kotlin.collections.EmptyList;

import java.lang.annotation.Annotation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import runtime.FixedDelay;
import runtime.IntDefault;

import schedule.DescriptionSegment;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import spot.SpotNavigationType;

import state.AppTheme;

// Argument-free default value providers, selected by case index.
public final class DefaultProviderFunction0 implements Function0 {
    /**
     * Read on every invoke; values 0 to 11 pick a case, and any other value, negative ones
     * included, gives the spot navigation URL serializer.
     */
    public final int caseIndex;

    public DefaultProviderFunction0(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return DefaultCallbacks.Default.INSTANCE;
            case 1:
                return new FixedDelay(0L);
            case 2:
                return u2_2.a();
            case 3:
                return Unit.INSTANCE;
            case 4:
                return new M_2();
            case 5:
                // This case has no default value: every call throws IllegalStateException with the
                // message below.
                throw new IllegalStateException("No current local AquavastCrashlytics");
            case 6: {
                Object state = AppTheme.stateOf(null);
                return state;
            }
            case 7: {
                // Unlike case 6, this state starts from an empty list instead of null.
                Object state = AppTheme.stateOf(EmptyList.INSTANCE);
                return state;
            }
            case 8:
                return Unit.INSTANCE;
            case 9:
                // Serializer for the Split segment singleton, under that serial name and with no
                // class annotations.
                return new ObjectSerializer<>("com.jaldavan.aquavast.core.model.schedule.ScheduleDescriptionSegment.Split", DescriptionSegment.Split.INSTANCE, new Annotation[0]);
            case 10: {
                Object state = AppTheme.stateOf(new SessionLifecycleState(15));
                return state;
            }
            case 11:
                return new IntDefault(0);
            default:
                return new ObjectSerializer<>("com.jaldavan.aquavast.core.model.spot.SpotNavigationType.Url", SpotNavigationType.NavigationUrl.INSTANCE, new Annotation[0]);
        }
    }
}

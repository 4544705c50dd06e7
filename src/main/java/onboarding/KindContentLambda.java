/*
 * Holds a modifier and a content function and, when the composer invokes it, renders one of two
 * composables: kind 0 calls LoadingPanelKt.show and any other kind calls ScheduleEditScreens'
 * OtherSettingsNotice. The constructor's argument order sets the kind, so (Function0, Modifier)
 * and (Modifier, Function0) build different behaviour.
 */
package onboarding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.schedule2.ScheduleEditScreens;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class KindContentLambda implements Function2 {
    public final int kind;
    public final Function0 content;
    public final Modifier modifier;

    public KindContentLambda(Function0 content, Modifier modifier, int unused) {
        this.kind = 1;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                LoadingPanelKt.show(modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // This branch passes content before modifier and uses a fixed mask of 49 instead
                // of 1.
                ScheduleEditScreens.INSTANCE.OtherSettingsNotice(content, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }

    public KindContentLambda(Modifier modifier, Function0 content, int unused) {
        this.kind = 0;
        this.modifier = modifier;
        this.content = content;
    }
}

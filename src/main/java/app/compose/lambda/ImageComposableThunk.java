/*
 * Captures four arguments for one of two composable calls and replays them when invoked with a
 * composer and an Integer. Variant 0, built from the string, bitmap, string and Long constructor,
 * shows an image message. Variant 1, built from the EventAction constructor, draws a schedule
 * submit button. Both branches pass the fixed value 1 to updateChangedFlags rather than a stored
 * mask.
 */
package app.compose.lambda;

import android.graphics.Bitmap;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.schedule2.EventAction;
import app.schedule2.ScheduleEditScreens;
import app.support.ComposeUtils;

public final class ImageComposableThunk implements Function2 {
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public ImageComposableThunk(final String firstArg, final Bitmap secondArg, final String thirdArg, final Long fourthArg, final int n) {
        this.variant = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * The callbacks are stored crosswise: firstCallback goes into thirdArg and secondCallback into
     * secondArg.
     */
    public ImageComposableThunk(final EventAction action, final Function0 firstCallback, final Function0 secondCallback, final Modifier modifier, final int n) {
        this.variant = 1;
        this.firstArg = action;
        this.thirdArg = firstCallback;
        this.secondArg = secondCallback;
        this.fourthArg = modifier;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            // Although it is listed first, this branch matches only nonzero variants, i.e. objects
            // built by the EventAction constructor.
            default: {
                final Composer composer = (Composer)o;
                final EventAction eventAction = (EventAction)this.firstArg;
                final Function0 function0 = (Function0)this.secondArg;
                final Function0 function2 = (Function0)this.thirdArg;
                final Modifier modifier = (Modifier)this.fourthArg;
                ((Integer)o2).getClass();
                final int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
                // function2 comes from thirdArg and is passed before function0, which undoes the
                // crosswise storage: SubmitButton receives firstCallback first, then
                // secondCallback.
                ScheduleEditScreens.SubmitButton(eventAction, function2, function0, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                final String s = (String)this.firstArg;
                final Bitmap bitmap = (Bitmap)this.secondArg;
                final String s2 = (String)this.thirdArg;
                // The value is a boxed Long, so a null passed to the constructor reaches
                // ShowImageMessage unchanged.
                final Long value = (Long)this.fourthArg;
                ((Integer)o2).getClass();
                final int updateChangedFlags2 = ComposeUtils.updateChangedFlags(1);
                DetailScreens.ShowImageMessage(s, bitmap, s2, value, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Packs the arguments for one of two composable calls into a Compose-style two-argument function.
 * Variant 0 shows an image preview from a bitmap and text, and variant 1 renders a calendar month
 * footer. The constructor chosen fixes the variant, and invoke takes the composer and an Integer
 * and forwards the stored arguments to the target.
 */
package app.compose.lambda;

import android.graphics.Bitmap;

import app.calendar.navigation.CalendarState;
import app.calendar7.CalendarMonthContent;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.ComposeUtils;

import java.time.YearMonth;

public final class BitmapComposableThunk implements Function2 {
    /**
     * 0 comes from the bitmap constructor and 1 from the month constructor; any value other than 0
     * takes the footer branch.
     */
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final int changed;

    public BitmapComposableThunk(final Bitmap bitmap, final String text, final int changed) {
        this.variant = 0;
        this.firstArg = bitmap;
        this.secondArg = text;
        this.changed = changed;
    }

    public BitmapComposableThunk(final YearMonth month, final CalendarState state, final int changed) {
        this.variant = 1;
        this.firstArg = month;
        this.secondArg = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final Composer composer = (Composer)o;
        final Integer n = (Integer)o2;
        switch (variant) {
            case 0: {
                n.intValue();
                // Bit 0 is set in the stored mask before it is passed on, e.g. changed 4 becomes 4
                // | 1 = 5.
                final int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 0x1);
                DetailScreens.ShowImagePreview((Bitmap)this.firstArg, (String)this.secondArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                n.getClass();
                final int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 0x1);
                CalendarMonthContent.renderMonthFooter((YearMonth)this.firstArg, (CalendarState)this.secondArg, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}

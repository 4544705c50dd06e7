/*
 * Paint subclass with three constructors (default, flag-based, and anti-aliased with a Porter-Duff
 * transfer mode). It overrides setAlpha to pass the value through j5.g_2.c first, and it ignores
 * setTextLocales.
 */
package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import j5.g_2;

/**
 * Below API 30, {@link #setAlpha(int)} is applied through the alpha bits of the color instead.
 */
public final class PorterDuffPaint extends Paint {

    public PorterDuffPaint() {
        super();
    }

    public PorterDuffPaint(int flags) {
        super(flags);
    }

    public PorterDuffPaint(PorterDuff.Mode mode) {
        super(ANTI_ALIAS_FLAG);
        // The transfer mode is fixed once at construction and is not changed again by this class.
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < 30) {
            // The top eight bits take the converted value and the low 24 RGB bits are kept. For
            // example, color 0xFF112233 with a converted value of 0x80 becomes 0x80112233.
            setColor((g_2.c(alpha) << 24) | (getColor() & 0x00ff_ffff));
        } else {
            super.setAlpha(g_2.c(alpha));
        }
    }

    @Override
    public void setTextLocales(LocaleList locales) {
    }
}

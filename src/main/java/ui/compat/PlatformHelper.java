/*
 * Wraps two platform calls: setting the pending-intent background activity start mode to 1 on
 * `ActivityOptions`, and building a grapheme-cluster segment finder for text and paint.
 */
package ui.compat;

import android.app.ActivityOptions;
import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public final class PlatformHelper {

    public static ActivityOptions allowBackgroundStart(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static GraphemeClusterSegmentFinder createSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }
}

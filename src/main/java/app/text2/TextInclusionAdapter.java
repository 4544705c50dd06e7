/*
 * Adapts a two-argument predicate to Layout.TextInclusionStrategy, which Layout range queries use
 * to decide whether a segment's bounds count as inside an area.
 */
package app.text2;

import app.text.SegmentPredicate;

import android.graphics.RectF;
import android.text.Layout;

public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {
    public final SegmentPredicate predicate;

    public TextInclusionAdapter(SegmentPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean isSegmentInside(RectF rectF, RectF rectF2) {
        // The cast unboxes, so a null or non-Boolean result throws.
        return (Boolean) predicate.invoke(rectF, rectF2);
    }
}

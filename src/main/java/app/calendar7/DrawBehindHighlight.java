/*
 * A drawBehind callback that draws with color at a point measured from the right edge of the
 * drawing area. The radius, the right-edge inset and the top offset are all multiples of unit
 * passed through Q0. Whether the style maps to case 1 changes the inset and the offset.
 */
package app.calendar7;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.nintendo.model.CharacterType;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DrawBehindHighlight implements Function1 {
    public final float unit;
    public final CharacterType style;
    public final long color;

    public DrawBehindHighlight(float f, CharacterType characterType, long j) {
        this.unit = f;
        this.style = characterType;
        this.color = j;
    }

    @Override // Ab.l_2
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.e(drawScope, "$this$drawBehind");
        float unit = this.unit;
        // Twice unit, so unit 3 gives Q0(6).
        float radius = drawScope.Q0(2 * unit);
        // The high 32 bits of b() are read back as a float.
        float width = Float.intBitsToFloat((int) (drawScope.b() >> 32));
        CharacterType style = this.style;
        Intrinsics.e(style, "ip");
        // Indexed by the style's ordinal, and both switches use the same entry. Case 1 gives inset
        // 9 and offset 14, while every other style gives 8 and 15. For example, with unit 2 and a
        // case-1 style, x is width minus Q0(18) and y is Q0(28).
        int[] styleMapping = HighlightStyleKt.WhenMappings.$SwitchMap$app$model$CharacterType;
        int endInset;
        switch (styleMapping[style.ordinal()]) {
            case 1:
                endInset = 9;
                break;
            default:
                endInset = 8;
                break;
        }
        float x = width - drawScope.Q0(endInset * unit);
        int topOffset;
        switch (styleMapping[style.ordinal()]) {
            case 1:
                topOffset = 14;
                break;
            default:
                topOffset = 15;
                break;
        }
        float y = drawScope.Q0(topOffset * unit);
        // x in the high 32 bits, y in the low 32 bits
        long center = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
        DrawScope.D1(drawScope, this.color, radius, center, 0, 120);
        return Unit.a;
    }
}

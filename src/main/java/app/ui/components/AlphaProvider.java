/*
 * Wraps a supplier and, by kind, maps its number to an alpha, calls it only if present, or calls
 * it unconditionally.
 */
package app.ui.components;

public final class AlphaProvider implements Ab.a_2 {
    public final int kind;
    public final Ab.a_2 source;

    public AlphaProvider(int kind, Ab.a_2 source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                // Anything below 1.0 gives 0.3, and so does NaN because the comparison is then
                // false. For example, 0.99 gives 0.3 and 1.0 gives 1.0.
                return !(((Number) this.source.a()).floatValue() >= 1.0F) ? 0.3F : 1.0F;
            case 1:
                {
                    Ab.a_2 source = this.source;
                    if (source != null) {
                        source.a();
                    }
                    return lb.B_2.a;
                }
            default:
                {
                    this.source.a();
                    return lb.B_2.a;
                }
        }
    }
}

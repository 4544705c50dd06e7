/*
 * Holds one static method with an empty body; calling it has no effect.
 */
package ui.compat;

public final class NoOpHelper {

    public static void noOp() {}
}

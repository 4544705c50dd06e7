/*
 * Decides whether a transform gesture should fling. If it should, it builds a FlingAnimation from
 * the target, velocity, zoom and time and hands it with the stored scope to y2.b_2.n. The decision
 * is cached in controller.wasZoomed, so later calls reuse the first answer instead of
 * re-evaluating zoom.
 */
package app.content.playback;

public final class FlingLauncher implements Ab.s_2 {
    public final TransformState controller;
    public final Mb.B_2 scope;

    public FlingLauncher(TransformState controller, Mb.B_2 scope) {
        this.controller = controller;
        this.scope = scope;
    }

    @Override
    public final Object n(Object p0, Object p1, Object p2, Object p3, Object p4) {
        v0.c_2 targetValue = (v0.c_2) p0;
        v0.c_2 velocity = (v0.c_2) p1;
        float zoom = (Float) p2;
        ((Float) p3).getClass();
        long timeMillis = (Long) p4;
        TransformState controller = this.controller;
        // Example: a first call with isZoomed false and zoom 1.0 stores false. A later call with
        // zoom 1.5 then still returns null as long as wasZoomed stays false.
        Boolean wasZoomed = controller.wasZoomed;
        boolean shouldFling;
        if (wasZoomed != null) {
            shouldFling = wasZoomed;
        } else {
            // decided once per gesture: already transformed or zoom changed
            shouldFling = controller.isZoomed() || zoom != 1.0F;
            controller.wasZoomed = shouldFling;
        }
        if (shouldFling) {
            FlingAnimation animation = new FlingAnimation(controller, targetValue, velocity, zoom, timeMillis, null);
            return y2.b_2.n(scope, null, null, animation, 3);
        }
        // When there is no fling, null is returned instead of the result of y2.b_2.n.
        return null;
    }
}

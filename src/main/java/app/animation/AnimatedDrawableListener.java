/*
 * Keeps an animated drawable's running flag in step with its progress animator and asks the
 * drawable to redraw only when that flag flips.
 */
package app.animation;

import app.progress.ProgressAnimation;

public final class AnimatedDrawableListener implements ProgressAnimation.AnimationCallback {
    public final AnimatedDrawable owner;

    public AnimatedDrawableListener(final AnimatedDrawable owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged() {
        final AnimatedDrawable owner = this.owner;
        // Exact float equality is used, so a progress of 0.999f counts as not complete.
        final boolean complete = owner.progressAnimator.getProgress() == 1.0f;
        if (complete != owner.running) {
            owner.running = complete;
            owner.displayDrawable.invalidateSelf();
        }
    }
}

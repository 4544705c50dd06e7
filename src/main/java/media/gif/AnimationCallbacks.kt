/*
 * Adapts two optional lambdas to Animatable2 callbacks, running onStart when an animation starts
 * and onEnd when it ends; a null lambda is skipped.
 */
package media.gif

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable

class AnimationCallbacks(private val onStart: (() -> Unit)?, private val onEnd: (() -> Unit)?) : Animatable2.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        if (onEnd != null) {
            onEnd()
        }
    }

    override fun onAnimationStart(drawable: Drawable?) {
        if (onStart != null) {
            onStart()
        }
    }
}

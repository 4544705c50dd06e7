/*
 * Wraps a composable footer lambda so it can run as animated-visibility content, calling it with a
 * fixed end and bottom padding modifier and a constant change-flags value in place of the
 * scope-supplied ones.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3

class AnimatedFooterContent2(
    private val content: ComposableLambda
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        visibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int,
    ) {
        content.invoke(
            Modifier.padding(end = 4.dp, bottom = 11.dp),
            composer,
            6
        )
    }
}

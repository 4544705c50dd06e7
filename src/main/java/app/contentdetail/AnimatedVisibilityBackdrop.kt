/*
 * Draws a BoxComposables.Box inside an AnimatedVisibility scope. Its modifier takes the value 150
 * when the shared content state reports an error and 200 otherwise. It is also given a brush made
 * from three values held on ContentDetailScreenKt.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import app.layout.BoxComposables

class AnimatedVisibilityBackdrop(
    val state: ContentState
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        // isError is read each time this lambda runs, so the box size follows the state as of the
        // latest recomposition.
        val isError = state.isError
        BoxComposables.Box(
            androidx.compose.foundation.a_2.a(
                SizeKt.e(
                    SizeKt.c(Modifier, 1.0f),
                    if (isError) 150.0f else 200.0f
                ),
                Brush.b(
                    listOf(
                        ContentDetailScreenKt.BaseSpacing,
                        ContentDetailScreenKt.IndicatorSize,
                        ContentDetailScreenKt.IndicatorSlotWidth
                    )
                )
            ),
            p2,
            0
        )
    }
}

/*
 * Supplies the animated-visibility body of a magazine viewer footer, calling the given footer
 * lambda with a full-width modifier of the footer's total height, the scaffold's footer model, the
 * text style and a page-change action. The action is kept across recompositions and rebuilt only
 * when one of its captured inputs changes, so the footer does not receive a new callback instance
 * on every pass.
 */
package app.contentdetail

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.ui.components.AutoSizeTextState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function3

class PagerVisibilityContent(
    private val animationScope: ComposableLambda,
    private val footerState: MagazineViewerScaffoldUiModel,
    private val footerStyle: AutoSizeTextState,
    private val onBack: () -> Unit,
    private val pageState: MutableState<Int>,
    private val pagerState: PagerState,
    private val context: Context,
    private val scope: CoroutineScope
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        visibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int,
    ) {
        animationScope.invoke(
            Modifier.fillMaxWidth(1.0f).height(MagazineFooterUiModel.TOTAL_HEIGHT),
            footerState.footerUiModel,
            footerStyle,
            composer.cache(
                composer.changed(onBack) or composer.changed(pageState) or composer.changed(pagerState) or
                    composer.changedInstance(context) or composer.changedInstance(scope)
            ) {
                // Only built when some input differs from the previous composition; otherwise the
                // stored action is returned.
                PageChangeOnFooterAction(onBack, pagerState, context, scope, pageState)
            },
            composer,
            6
        )
    }
}

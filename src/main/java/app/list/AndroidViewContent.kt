/*
 * Composable body that embeds an Android View in a full-size black box shaped to the movie panel's
 * aspect ratio. The factory and release lambdas are each stored in their own remembered slot and
 * built only once. The update lambda is rebuilt whenever viewModel changes. All three go to
 * AndroidView, so the View is created once and later recompositions only rerun the update step.
 */
@file:Suppress("UNCHECKED_CAST")

package app.list

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView
import app.common.ViewUpdateLambda
import app.content2.ContentPanel
import app.home.ui.MoviePanelPlayerState
import app.player.ViewFactoryLambda
import app.player.ViewReleaseLambda

class AndroidViewContent(
    val panel: ContentPanel.MoviePanel,
    val viewModel: MoviePanelPlayerState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // When the low two flag bits equal 2 and the composer reports skipping, nothing is emitted
        // and the previous output stays in place.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier.fillMaxSize()
            .background(Color.Black, RectangleShape)
            .aspectRatio(ContentPanel.getAspectRatio(panel), false)
        composer.startReplaceableGroup(-763185817)
        var factory = composer.rememberedValue()
        // Composer.Empty marks a slot that has never been filled, so the factory is created on
        // first composition only.
        if (factory === Composer.Empty) {
            factory = ViewFactoryLambda(1)
            composer.updateRememberedValue(factory)
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-763172314)
        var release = composer.rememberedValue()
        if (release === Composer.Empty) {
            release = ViewReleaseLambda(2)
            composer.updateRememberedValue(release)
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-763176752)
        // changed() is called before the Empty check so the composer always records the current
        // viewModel. A new viewModel then yields a fresh update lambda rather than one holding the
        // old instance.
        val changed = composer.changed(viewModel)
        var update = composer.rememberedValue()
        if (changed || update === Composer.Empty) {
            update = ViewUpdateLambda(2, viewModel)
            composer.updateRememberedValue(update)
        }
        composer.endReplaceableGroup()
        AndroidView(
            factory as (Context) -> View,
            modifier,
            release as (View) -> Unit,
            update as (View) -> Unit,
            composer,
            3078,
            4,
        )
    }
}

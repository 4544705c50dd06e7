/*
 * Animated-visibility content that draws the movie panel's static thumbnail with its news flag,
 * its aspect ratio and the padding value currently held in the shared DpHolder.
 */
package app.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.content2.ContentPanel

class AnimatedVisibilityContent(
    val panel: ContentPanel.MoviePanel,
    val visibility: DpHolder,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        val p = panel
        val aspect = ContentPanel.getAspectRatio(p)
        MovieThumbnail(p.staticImageUrl, p.isNews, aspect, visibility.padding.value, composer, 0)
    }
}

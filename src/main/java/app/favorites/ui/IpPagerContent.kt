/*
 * Sizes and hosts the character pager. From the BoxWithConstraints limits it derives a page width,
 * side padding, page spacing and a scale factor, then renders each page through IpPageItem. The
 * sizing is remembered per constraints, so it is recomputed only when the available size changes.
 * Page artwork is scaled against a 390dp-wide base.
 */
package app.favorites.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.nintendo.model.CharacterType

internal class IpPagerContent(
    private val pagerState: PagerState,
    private val ips: List<CharacterType>,
) {
    @Composable
    fun invoke(boxScope: BoxWithConstraintsScope) {
        // Density converts the pixel constraints into dp.
        val density = LocalDensity.current
        val constraints = boxScope.constraints
        // Because this is zero, the tall-layout branch adds no side padding and subtracts nothing
        // from the width.
        val horizontalPadding = 0.dp

        val containerDimens = remember(constraints) {
            val baseWidth = 390

            with(density) {
                // Spaces narrower than the width-to-height ratio 0.7647059 use the full width for
                // the page. Wider spaces take the page width from the height and centre it. For
                // example, 1080x2000 px gives 0.54, so the first branch is used.
                if (constraints.maxWidth.toFloat() / constraints.maxHeight < 0.7647059f) {
                    val containerWidth = constraints.maxWidth.toDp() - 2 * horizontalPadding

                    // The scale is page width divided by 390. A 390dp-wide page gets scale 1 and
                    // spacing of -71dp.
                    val scaleFactor = containerWidth.value / baseWidth
                    // The negative spacing makes neighbouring pages overlap by 71 scaled dp.
                    val offsetY = -71 * scaleFactor

                    HorizontalPagerPageSize(
                        pageSize = containerWidth,
                        pagePadding = PaddingValues(horizontal = horizontalPadding),
                        pageSpacing = offsetY.dp,
                        pageScale = scaleFactor,
                    )
                } else {
                    // For example, a 600dp-tall, 800dp-wide box gives a page about 458.8dp wide
                    // and a scale of about 1.18. The remaining width is split into about 170.6dp
                    // of padding on each side.
                    val containerWidth = constraints.maxHeight.toDp() * 0.7647059f

                    val scaleFactor = containerWidth.value / baseWidth
                    val totalWidth = constraints.maxWidth.toDp()
                    val padding = (totalWidth - containerWidth) / 2
                    val offsetY = -71 * scaleFactor

                    HorizontalPagerPageSize(
                        pageSize = containerWidth,
                        pagePadding = PaddingValues(horizontal = padding),
                        pageSpacing = offsetY.dp,
                        pageScale = scaleFactor,
                    )
                }
            }
        }

        // Pages have a fixed size. One page beyond the viewport is composed on each side, so the
        // overlapping neighbours are ready while swiping.
        HorizontalPager(
            state = pagerState,
            contentPadding = containerDimens.pagePadding,
            pageSize = PageSize.Fixed(pageSize = containerDimens.pageSize),
            beyondViewportPageCount = 1,
            pageSpacing = containerDimens.pageSpacing,
            pageContent = {
                IpPageItem(
                    pagerState = pagerState,
                    ips = ips,
                    dimens = containerDimens,
                ).invoke(
                    scope = this,
                    page = it,
                )
            },
        )
    }
}

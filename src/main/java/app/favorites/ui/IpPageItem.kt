/*
 * Draws one page of the character pager. It picks an image, a label string and a label colour for
 * the page's CharacterType, then places a rounded name label over the bottom end corner of the
 * image. Page indices wrap by modulo, so a single list serves the very large virtual page count
 * set up in IpPagerSection. Every label offset, radius, width cap and padding is multiplied by
 * dimens.pageScale, so the label keeps its place as the page size changes. The current page gets a
 * higher zIndex because neighbouring pages overlap under the negative spacing chosen in
 * IpPagerContent.
 */
package app.favorites.ui

import com.jaldavan.aquavast.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.nintendo.model.CharacterType
import app.support.AppUtils.Companion.getString2
import app.theme2.AppThemes
import app.theme2.LocalPageSpacing

/**
 * A new instance is built for every page inside the pager's pageContent, so it holds only the
 * shared pager state, the character list and the sizing.
 */
internal class IpPageItem(
    private val pagerState: PagerState,
    private val ips: List<CharacterType>,
    private val dimens: HorizontalPagerPageSize,
) {
    @Composable
    fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        // This compares the raw virtual page index, not the character index. Only the one page the
        // pager reports as current is raised, even though other pages can show the same character.
        val isCurrentPage = page == pagerState.currentPage
        // This maps a virtual page to a character. For example, if ips held 7 entries, page
        // 3_500_002 would give index 2. An empty list makes the modulo throw ArithmeticException.
        val characterType = ips[page % ips.size]

        // The Triple destructures into a drawable id, a string resource id, and bg. Despite its
        // name, bg is used as the label's text colour, not as a background.
        val (imageRes, characterName, bg) = run {
            // Each listed CharacterType gets its own image, name and theme colour. Any other value
            // falls through to else, which repeats the MARIO entry.
            when (characterType) {
                CharacterType.MARIO -> Triple(
                    R.drawable.ip_home,
                    R.string.home,
                    AppThemes.homeTheme.sequence.color3,
                )

                CharacterType.PIKMIN -> Triple(
                    R.drawable.ip_friends,
                    R.string.friends,
                    AppThemes.uiTheme.sequence.color3,
                )

                CharacterType.ZELDA -> Triple(
                    R.drawable.ip_calendar,
                    R.string.calendar,
                    AppThemes.calendarTheme.sequence.color3,
                )

                CharacterType.ANIMAL -> Triple(
                    R.drawable.ip_parental_control,
                    R.string.parental_controls,
                    AppThemes.settingTheme.sequence.color3,
                )

                CharacterType.KIRBY -> Triple(
                    R.drawable.ip_message,
                    R.string.messages,
                    AppThemes.footerTheme.sequence.color3,
                )

                CharacterType.SPLATOON -> Triple(
                    R.drawable.ip_activities,
                    R.string.activities,
                    AppThemes.loadingTheme.sequence.color3,
                )

                // Unlike the other entries, this one takes color60 from widgetTheme instead of
                // color3.
                CharacterType.DONKEY -> Triple(
                    R.drawable.ip_setting,
                    R.string.settings,
                    AppThemes.widgetTheme.sequence.color60,
                )

                else -> Triple(
                    R.drawable.ip_home,
                    R.string.home,
                    AppThemes.homeTheme.sequence.color3,
                )
            }
        }

        // The current page is drawn above its neighbours
        val zIndex = when (isCurrentPage) {
            // Only the relative order matters: 100 over 10 lets the current page draw on top where
            // pages overlap.
            true -> 100f
            else -> 10f
        }

        // With FillWidth, the image spans the page width and its height follows the image's aspect
        // ratio. The label box is aligned inside this same Box.
        Box(modifier = Modifier.zIndex(zIndex = zIndex)) {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )

            // Name label in the bottom end corner of the image
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(
                        x = (-43 * dimens.pageScale).dp,
                        y = (-41 * dimens.pageScale).dp,
                    )
                    .clip(
                        RoundedCornerShape(
                            topStart = (8 * dimens.pageScale).dp,
                            bottomEnd = (9999 * dimens.pageScale).dp,
                        ),
                    )
                    .background(color = AppThemes.LocalAppColors.current.sequence.color53)
                    .widthIn(max = dimens.pageSize - (80 * dimens.pageScale).dp)
                    .padding(
                        horizontal = (20 * dimens.pageScale).dp,
                        vertical = (5 * dimens.pageScale).dp,
                    ),
            ) {
                // The label is capped at the page width minus 80 scaled dp. For example, a 390dp
                // page at scale 1 allows at most 310dp, so longer names wrap inside it.
                Text(
                    text = getString2(characterName),
                    color = bg,
                    style = LocalPageSpacing.current.headline.bold.ex13,
                )
            }
        }
    }
}

/*
 * Draws one FavoriteIp row as a full-width icon image, with a label and a status badge laid over
 * its left-centre. The ip picks both the drawable and the label colour, and anything unmatched
 * falls back to the software icon and black text. The label's horizontal offset scales with the
 * width measured by BoxWithConstraintsScope, so this must be invoked inside BoxWithConstraints
 * with that scope passed in. The trailing badge comes from drawStatusIcon, using the active and
 * loading flags.
 */
package app.favorites.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import app.nintendo.model.FavoriteIp
import app.support.AppUtils.Companion.getString2
import app.support.ipLabel
import app.theme2.LocalAppColors
import app.theme2.LocalPageSpacing as LocalAppTypography

// Composable content for a single FavoriteIp row.
class FavoriteIpRowContent(
    private val ip: FavoriteIp,
    private val active: Boolean,
    private val loading: Boolean
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Layout was designed for a 354dp wide row; scale horizontal offsets to the real width.
        val scale = with(LocalDensity.current) { scope.constraints.maxWidth.toDp() } / 354
        val iconResId = when (ip) {
            FavoriteIp.IP_FAVORITE -> R.drawable.ip_icon
            FavoriteIp.IP_EXTENSION -> R.drawable.crown_rust
            FavoriteIp.IP_RETAIL -> R.drawable.bag
            FavoriteIp.IP_IOT -> R.drawable.dev
            FavoriteIp.IP_EV -> R.drawable.handshake
            FavoriteIp.IP_HELP -> R.drawable.heart
            FavoriteIp.IP_REVIEWS -> R.drawable.attendees
            FavoriteIp.IP_REPAIRS -> R.drawable.clock_crown
            FavoriteIp.IP_EDUCATION -> R.drawable.mortar
            FavoriteIp.IP_SPORTS -> R.drawable.bicycle
            FavoriteIp.IP_ARTS -> R.drawable.palette
            FavoriteIp.IP_TRAVEL -> R.drawable.travel
            FavoriteIp.IP_HEALTH -> R.drawable.sun
            else -> R.drawable.software
        }
        val painter = painterResource(id = iconResId)
        // FillWidth scales the image to the row width, so the row height follows the drawable's
        // aspect ratio.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // Aligned through the box scope, so the row overlays the image instead of stacking after
        // it.
        Row(
            modifier = with(scope) { Modifier.align(Alignment.CenterStart) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = getString2(ipLabel(ip)),
                style = LocalAppTypography.current.headline.bold.md,
                color = when (ip) {
                    // IP_ARTS alone uses tabTitle, and ips not listed in any branch get black, the
                    // same as the first group.
                    FavoriteIp.IP_FAVORITE,
                    FavoriteIp.IP_RETAIL,
                    FavoriteIp.IP_HELP,
                    FavoriteIp.IP_EDUCATION,
                    FavoriteIp.IP_SPORTS -> LocalAppColors.current.common.black
                    FavoriteIp.IP_EXTENSION,
                    FavoriteIp.IP_IOT,
                    FavoriteIp.IP_EV,
                    FavoriteIp.IP_REVIEWS,
                    FavoriteIp.IP_REPAIRS,
                    FavoriteIp.IP_TRAVEL,
                    FavoriteIp.IP_HEALTH -> LocalAppColors.current.common.bgWhite
                    FavoriteIp.IP_ARTS -> LocalAppColors.current.common.tabTitle
                    else -> LocalAppColors.current.common.black
                },
                modifier = Modifier.padding(start = scale * 150).weight(1f)
            )
            // The badge gets fixed 10dp/20dp padding, unlike the width-scaled label offset.
            drawStatusIcon(loading = loading, active = active, modifier = Modifier.padding(start = 10.dp, end = 20.dp))
        }
    }
}

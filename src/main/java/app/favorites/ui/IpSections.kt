/*
 * Builds the favourite-IP picker section: a title and subtitle above a pager that fills the
 * remaining height. IpPagerSection makes the pager feel endless by giving it ips.size * 1_000_000
 * pages and mapping each page to a character by modulo. It starts at the middle page that matches
 * the given ip. It reports the character of every new current page back through onSelect,
 * including the initial one.
 */
package app.favorites.ui

import com.jaldavan.aquavast.R
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.nintendo.model.CharacterType
import app.support.AppUtils.Companion.getString2
import androidx.compose.foundation.layout.Spacer
import app.theme2.AppThemes
import app.theme2.LocalPageSpacing

@Composable
fun IpSummary(
    selectedIp: CharacterType,
    modifier: Modifier,
    onSelect: (CharacterType) -> Unit,
) {
    Column(
        modifier = modifier.padding(top = 42.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = getString2(R.string.personalize_your_switch),
            modifier = Modifier.width(width = 300.dp),
            color = AppThemes.LocalAppColors.current.sequence.color1,
            textAlign = TextAlign.Center,
            style = LocalPageSpacing.current.headline.bold.lg,
        )

        Spacer(modifier = Modifier.height(height = 12.dp))

        Text(
            text = getString2(R.string.your_favorite_ip),
            color = AppThemes.LocalAppColors.current.sequence.color1,
            style = LocalPageSpacing.current.headline.bold.sm,
        )

        Spacer(modifier = Modifier.height(height = 12.dp))

        // Weight 1 gives the pager all leftover height. This hands BoxWithConstraints a bounded
        // maxHeight for the size calculation.
        IpPagerSection(
            ip = selectedIp,
            modifier = Modifier.weight(weight = 1f),
            onSelect = onSelect,
        )
    }
}

@Composable
fun IpPagerSection(
    ip: CharacterType,
    modifier: Modifier,
    onSelect: (CharacterType) -> Unit,
) {
    // Without keys, the list is read once and kept across recompositions.
    val ips = remember { CharacterType.all }

    // Large virtual page count; pages map onto characters by modulo
    val virtualPageCount = ips.size * 1_000_000

    // Set initial page to the center of virtual page range
    val initialPage = run {
        // indexOf returns -1 when ip is missing from the list. That puts the start one page before
        // the centre, which maps to the last character.
        val characterTypeIndex = ips.indexOf(element = ip)
        // The centre is ips.size * 500_000, a multiple of the list size. So center + index maps
        // back to exactly that index under modulo.
        val center = virtualPageCount / 2

        center + characterTypeIndex
    }

    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { virtualPageCount },
    )

    // Report the character of the current page
    LaunchedEffect(key1 = pagerState) {
        // snapshotFlow emits the starting page first and then each changed currentPage. So
        // onSelect also fires once on entry with the initial character.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onSelect(ips[page % ips.size])
        }
    }

    // The box's constraints are what IpPagerContent reads to size the pages.
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        IpPagerContent(
            pagerState = pagerState,
            ips = ips,
        ).invoke(
            boxScope = this,
        )
    }
}

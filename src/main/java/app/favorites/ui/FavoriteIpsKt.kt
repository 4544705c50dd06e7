/*
 * Builds the favourites picker: a title, a description and a scrollable list with one tappable row
 * per FavoriteIp. favoriteIpList creates a FavoriteIpItemContent for each index, which resolves
 * selection and calls favoriteIpItem, which in turn wraps FavoriteIpRowContent in a clickable
 * BoxWithConstraints. No selection state is held here. Taps report the ip and its requested new
 * state through onToggle, and rows change only when a new selectedFavoriteIps is passed in.
 * drawScrollFade lays a gradient over the list's top edge once it has scrolled.
 */
package app.favorites.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import app.nintendo.model.FavoriteIp
import app.support.AppUtils.Companion.getString2
import app.theme2.LocalAppColors
import app.theme2.LocalPageSpacing as LocalAppTypography
import app.ui.modifier.dropShadow

// Empty placeholder when inactive; otherwise a round badge with a spinner while loading or a check icon.
@Composable
fun drawStatusIcon(active: Boolean, loading: Boolean, modifier: Modifier) {
    // Takes the same 30dp footprint as the badge, so the label width does not shift when a row
    // toggles.
    if (!active) {
        Spacer(modifier = modifier.size(30.dp))
    } else {
        // dropShadow comes before clip, so the shadow is not cut by the circular clip that follows
        // it.
        Box(
            modifier = modifier
                .dropShadow(shape = CircleShape, color = LocalAppColors.current.common.boxShadow, blurRadius = 8.dp)
                .size(30.dp)
                .clip(CircleShape)
                .background(LocalAppColors.current.common.bgWhite)
        ) {
            if (loading) {
                val transition = rememberInfiniteTransition()
                // Rotates linearly from 0 to 360 degrees over 1000 ms with Restart, so the spinner
                // turns once per second with no easing at the wrap.
                val rotation by transition.animateFloat(
                    initialValue = 0f,
                    targetValue = 360f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 1000, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart
                    )
                )
                Icon(
                    painter = painterResource(R.drawable.ic_progress),
                    contentDescription = null,
                    modifier = Modifier.graphicsLayer { rotationZ = rotation }
                )
            } else {
                Icon(
                    modifier = Modifier.size(30.dp),
                    painter = painterResource(R.drawable.ic_selected),
                    contentDescription = null,
                    tint = LocalAppColors.current.common.success1
                )
            }
        }
    }
}

@Composable
fun favoriteIpItem(
    favoriteIp: FavoriteIp,
    multiSelect: Boolean,
    active: Boolean,
    onToggle: (FavoriteIp, Boolean) -> Unit
) {
    // Padding comes before clip, so the rounded corners apply to the area inset by 18dp.
    val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp)
            .clip(RoundedCornerShape(8.dp))

    // loading is passed as false here, so an active row from this path shows the check icon, never
    // the spinner.
    val rowContent = FavoriteIpRowContent(favoriteIp, active, false)
    // The callback receives the inverse of the current state, so tapping an active row requests
    // false. Clip precedes clickable, which keeps the press ripple inside the rounded corners.
    BoxWithConstraints(modifier = modifier.clickable { onToggle(favoriteIp, !active) }) {
        rowContent(this)
    }
}

@Composable
fun favoriteIpList(
    multiSelect: Boolean,
    selectedFavoriteIps: Set<FavoriteIp>,
    modifier: Modifier,
    onToggle: (FavoriteIp, Boolean) -> Unit
) {
    Column(
        modifier = modifier
            .padding(top = 29.dp)
            .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // title
        Text(
            text = getString2(R.string.wifi_hotspots_only_fallback),
            style = LocalAppTypography.current.headline.bold.lg.copy(textAlign = TextAlign.Center),
            color = LocalAppColors.current.common.black,
            modifier = Modifier.padding(horizontal = 44.dp)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // paragraph
        Text(
            text = getString2(R.string.eir_description__),
            style = LocalAppTypography.current.paragraph.reg.md,
            color = LocalAppColors.current.common.black,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(18.dp))

        Box {
            val listState = rememberLazyListState()
            // A content padding of 14dp matches the fade height, so at rest the first row sits
            // just below where the fade draws.
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(vertical = 14.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The item count comes from FavoriteIp.all, the same list FavoriteIpItemContent
                // indexes, so every index is in range.
                items(FavoriteIp.all.size) { index ->
                    FavoriteIpItemContent(multiSelect, selectedFavoriteIps, onToggle)(this, index)
                }
            }
            // Declared after the LazyColumn, so it draws on top, at the Box's top-start over the
            // first 14dp of the list.
            drawScrollFade(listState = listState, modifier = Modifier.fillMaxWidth().height(14.dp))
        }
    }
}

// Edge overlay above the list, shown once the list is scrolled (always shown in previews).
@Composable
fun drawScrollFade(listState: LazyListState, modifier: Modifier) {
    // Reading the scroll state here makes this recompose as the list moves. Index 0 with offset 0
    // means the list is at its top, so no fade is drawn.
    val visible = LocalInspectionMode.current ||
        listState.firstVisibleItemIndex != 0 ||
        listState.firstVisibleItemScrollOffset != 0
    Box(
        modifier = modifier
            .graphicsLayer { alpha = 1f }
            .drawBehind {
                if (visible) {
                    // The gradient runs from black at the top edge to transparent at the bottom of
                    // the 14dp strip.
                    drawRect(brush = Brush.verticalGradient(listOf(Color.Black, Color.Transparent)))
                }
            }
    )
}

/*
 * Provides loading indicators built on AnimatedResource. They are centred spinners of fixed sizes,
 * a scrim overlay spinner that appears after its first composition, and a full-screen placeholder
 * whose animation comes from the current theme. A load-more row swaps its button for a small
 * spinner while disabled.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar2.AppThemes
import app.theme.ColorPalette.shadow as ScrimColor
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.res.stringResource
import app.theme2.AppTheme
import com.jaldavan.aquavast.R

@Composable
fun showSmallSpinner(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        AnimatedResource(R.raw.loading_spinner_small, DpSize(26.dp, 26.dp))
    }
}

@Composable
fun showSpinner(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        AnimatedResource(R.raw.loading_spinner, DpSize(30.dp, 30.dp))
    }
}

@Composable
fun showToggleSpinner(modifier: Modifier = Modifier) {
    // The overlay only appears once the effect has run
    val isVisible = remember { mutableStateOf(false) }
    // LaunchedEffect(Unit) runs once when this call enters composition. The first frame therefore
    // draws nothing, and the overlay appears on the recomposition that follows the flag change.
    LaunchedEffect(Unit) {
        isVisible.value = true
    }
    if (isVisible.value) {
        // The background comes before systemBarsPadding, so the scrim covers the system bars while
        // the spinner centres in the area between them.
        Box(
            modifier = modifier.fillMaxSize().background(ScrimColor).systemBarsPadding(),
            contentAlignment = Alignment.Center
        ) {
            AnimatedResource(R.raw.loading_spinner, DpSize(26.dp, 26.dp))
        }
    }
}

@Composable
fun showImageProgress(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize().background(AppTheme.colors.loading.commonBg),
        contentAlignment = Alignment.Center
    ) {
        // The animation resource is read from the theme provider, so the placeholder follows the
        // active theme.
        val animation = AppThemes.defaultThemeProvider.current.loadingAnimationRaw
        AnimatedResource(animation, DpSize(200.dp, 200.dp))
    }
}

@Composable
fun showLoadMoreButton(modifier: Modifier = Modifier, isEnabled: Boolean, onClickLoadMore: () -> Unit) {
    Box(
        modifier = modifier.fillMaxWidth().height(58.dp),
        contentAlignment = Alignment.Center
    ) {
        // The row keeps its 58dp height in both states; only its centred content changes.
        if (isEnabled) {
            SmallButton(stringResource(R.string.load_more), onClickLoadMore)
        } else {
            AnimatedResource(R.raw.loading_spinner_small, DpSize(16.dp, 16.dp))
        }
    }
}

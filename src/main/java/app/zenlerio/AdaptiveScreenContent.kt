/*
 * Lays out the sound-check screen within the box constraints: it derives a content height from the
 * available height, cross-fades between loading and error content on state.isTimeout, and pins an
 * outlined button near the bottom. Both content blocks get the same height and text offset, so
 * each fills the same centered slot while the other fades. The click handler goes straight to the
 * button.
 */
package app.zenlerio

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.soundcheck.SoundCheckViewModel
import com.jaldavan.aquavast.R
import app.theme2.AppTheme
import app.ui.components.ButtonContainer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text

@Composable
fun BoxWithConstraintsScope.AdaptiveScreenContent(
    state: SoundCheckViewModel.UiState,
    onClick: () -> Unit
) {
    // Scales the content height down proportionally on screens lower than 600dp
    val bottomPadding = if (this.maxHeight < 600.dp) ((this.maxHeight / 600.dp) * 500).dp else 500.dp
    // Text sits 122dp above the slot bottom: maxHeight 480dp gives a 400dp slot and a 278dp
    // offset, while 600dp or more gives 500dp and 378dp.
    val offset = bottomPadding - 122.dp
    AnimatedVisibility(
        visible = !state.isTimeout,
        modifier = Modifier.align(Alignment.Center),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        LoadingScreenContent(bottomPadding, offset)
    }
    // Shown whenever the loading block is hidden.
    AnimatedVisibility(
        visible = state.isTimeout,
        modifier = Modifier.align(Alignment.Center),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        ErrorScreenContent(bottomPadding, offset)
    }
    ButtonContainer(
        modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 60.dp),
        onClick = onClick,
        containerColor = AppTheme.colors.setting.commonBtnCircle1,
        contentColor = AppTheme.colors.setting.commonBtnCircle2,
        borderColor = AppTheme.colors.setting.commonBtnCircle2,
        borderWidth = 1.dp,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
        outlined = true,
    ) {
        Text(text = stringResource(R.string.welcome_message), style = AppTheme.typography.paragraph.bold.md)
    }
}

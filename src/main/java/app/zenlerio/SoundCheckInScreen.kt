package app.zenlerio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.about.CloseButton
import app.soundcheck.SoundCheckViewModel as SoundCheckInViewModel
import app.theme2.AppTheme
import app.ui.components.ErrorScreens
import kotlinx.coroutines.flow.update

/**
 * The sound check-in (route sound_check_in?spot_id=): while the microphone listens the loading
 * content shows, after a timeout the error content; the button under them listens again. Once a
 * heard code has checked in, the spot's event page opens through [onNavigateSpecialContent] and the
 * address is consumed, so coming back does not open it again.
 */
@Composable
fun SoundCheckInScreen(
    viewModel: SoundCheckInViewModel = hiltViewModel(),
    onNavigationUp: () -> Unit,
    onNavigateSpecialContent: (String) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val errorState by viewModel.errorState.state.collectAsStateWithLifecycle()

    LaunchedEffect(uiState.realEventUri) {
        val uri = uiState.realEventUri ?: return@LaunchedEffect
        viewModel.uiStateFlow.update { it.copy(realEventUri = null) }
        onNavigateSpecialContent(uri.toString())
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.setting.commonBg)
    ) {
        AdaptiveScreenContent(uiState, viewModel::retry)
        CloseButton(
            onNavigationUp,
            Modifier
                .align(Alignment.TopStart)
                .windowInsetsPadding(WindowInsets.safeDrawing),
        )
    }

    // Only the first error is shown, over the content.
    errorState.errors.firstOrNull()?.let { error ->
        ErrorScreens.ErrorScreen(error, viewModel.errorState)
    }
}

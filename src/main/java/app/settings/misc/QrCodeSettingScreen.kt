package app.settings.misc

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.ErrorScreens.ErrorScreen
import app.ui.components.HeaderComponents.TitleBar
import com.jaldavan.aquavast.R
import com.jaldavan.aquavast.feature.settings.ui.qrcode.QrCodeViewModel
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The user's QR code ("setting_qrcode"), which spot staff read, with the time it is valid until.
 */
@Composable
internal fun QrCodeSettingScreen(
    viewModel: QrCodeViewModel = hiltViewModel(),
    onNavigationUp: () -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val errorState by viewModel.errorState.state.collectAsStateWithLifecycle()
    val currentOnNavigationUp by rememberUpdatedState(onNavigationUp)

    LaunchedEffect(viewModel) { viewModel.load() }
    // A failed load that was dismissed closes the screen.
    LaunchedEffect(state.closeRequiredOnError) {
        if (state.closeRequiredOnError) currentOnNavigationUp()
    }

    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        TitleBar(
            titleText = stringResource(R.string.nintendo_qr_code_title),
            modifier = Modifier.statusBarsPadding(),
            onNavigationClick = onNavigationUp,
        )
        Column(
            Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            val bitmap = state.qrCodeBitmap
            val qrCode = state.qrCode
            if (state.isLoading || bitmap == null || qrCode == null) {
                CircularProgressIndicator()
            } else {
                // One pixel per cell, scaled up without smoothing so the cells stay sharp.
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(240.dp),
                    filterQuality = FilterQuality.None,
                )
                val expiresAt = Instant.ofEpochSecond(qrCode.expiredAt).atZone(ZoneId.systemDefault())
                val pattern = stringResource(R.string.nintendo_qr_code_expires)
                Text(stringResource(R.string.nintendo_qr_code_expires__reason, expiresAt.format(DateTimeFormatter.ofPattern(pattern))))
            }
        }
    }

    // Only the first error is shown; the rest wait until it is removed.
    if (errorState.errors.isNotEmpty()) {
        ErrorScreen(errorState.errors.first(), viewModel.errorState, null)
    }
}

package app.lottie

import android.os.SystemClock
import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import player.surface.HevcPlayerView

/**
 * Plays the raw HEVC animation [animation] once through the HEVC player. [onStart] gets the
 * uptime at which playback started (never 0), [onFinished] runs when the last picture was shown.
 */
@Composable
fun LoadingSpinner(
    @RawRes animation: Int,
    modifier: Modifier = Modifier,
    onStart: (Long) -> Unit,
    onFinished: () -> Unit,
) {
    HevcPlayerView(
        url = animation,
        modifier = modifier,
        onStart = { onStart(SystemClock.uptimeMillis().coerceAtLeast(1L)) },
        onFinish = onFinished,
    )
}

/*
 * Plays the bundled status_receiving Lottie animation, taking its images from the matching asset
 * folder, and keeps it playing while isAnimating is true.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun StatusAnimation(
    modifier: Modifier,
    isAnimating: Boolean = true,
    iterations: Int = Int.MAX_VALUE,
) {
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset("status_receiving/data.json"),
        imageAssetsFolder = "status_receiving/images",
    )
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isAnimating,
        iterations = iterations,
    )

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
    )
}

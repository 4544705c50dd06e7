package app.ui.components

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The Lottie animation of the raw resource [resId] (the loading spinners, a theme's loading
 * animation), looping for as long as it is shown, in an area of [size].
 */
@Composable
fun AnimatedResource(@RawRes resId: Int, size: DpSize) {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    LottieAnimation(
        composition = composition.value,
        modifier = Modifier.size(size),
        iterations = LottieConstants.IterateForever,
    )
}

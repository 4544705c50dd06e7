/*
 * Wraps PlaybackSlider as a composable that takes a SliderState, always passing the slider colours
 * given at construction.
 */
package app.contentdetail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable

public class ContentDetailFooterLambda(private val colors: SliderColors) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(p1: SliderState) {
        PlaybackSlider(p1, colors = colors)
    }
}

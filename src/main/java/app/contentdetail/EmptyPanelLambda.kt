/*
 * Fills a SliderState composable slot while ignoring the state and emitting no UI.
 */
package app.contentdetail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable

// Slider thumb that draws nothing.
object EmptyPanelLambda {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(sliderState: SliderState) {
    }
}

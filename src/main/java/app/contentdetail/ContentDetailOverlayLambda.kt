/*
 * Builds the slider thumb from the colours given at construction. The SliderState argument is not
 * read, so the thumb looks the same at every slider position.
 */
package app.contentdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Slider thumb: a round dot in the thumb colour, centred in a fixed-size box.
class ContentDetailOverlayLambda(private val colors: SliderColors) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(sliderState: SliderState) {
        // The outer box sets the thumb's footprint from SliderThumbWidth and SliderThumbHeight.
        // The dot's size comes separately from SliderThumbDotSize, and the dot is centred within
        // the box.
        Box(
            modifier = Modifier
                .width(SliderThumbWidth)
                .height(SliderThumbHeight),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .size(SliderThumbDotSize)
                    .background(colors.thumbColor, CircleShape),
            )
        }
    }
}

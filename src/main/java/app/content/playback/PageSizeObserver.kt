package app.content.playback

import androidx.compose.runtime.MutableState
import app.ui2.WindowInsetsPaddingPx

// Reports a padding that keeps only the top value of the current state; all other sides are zero.
class PageSizeObserver(
    private val onPageSizeChanged: (WindowInsetsPaddingPx) -> Unit,
    private val sizeState: MutableState<WindowInsetsPaddingPx>,
) {

    /**
     * This reads sizeState once per call. Left, right and bottom are always zero.
     */
    suspend fun observe() {
        onPageSizeChanged.invoke(
            WindowInsetsPaddingPx(0, sizeState.value.top, 0, 0)
        )
    }
}

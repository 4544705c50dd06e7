package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * CompositionLocal 값에 따라 값을 상대적으로 계산하기 위한 유틸 함수 모음
 */
object DimensionUtils {
    val dimensionLocal = staticCompositionLocalOf {
        1f
    }

    /**
     * 주어진 크기를 CompositionLocal 값으로 나눈 sp 크기를 반환합니다.
     */
    @Composable
    fun toRelativeSize(size: TextUnit): TextUnit {
        // Divides by the local scale: 14.sp with the default 1f stays 14.sp, and with 2f it
        // becomes 7.sp.
        val ratio = size.value / dimensionLocal.current
        return ratio.sp
    }
}

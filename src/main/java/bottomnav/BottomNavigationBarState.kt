package bottomnav

import androidx.compose.ui.unit.Dp

/**
 * 바텀 바 상태를 담는 데이터 클래스.
 * 
 * @property bottomBarVisible 바텀 바의 가시성 상태.
 * @property bottomBarHeight 바텀 바의 높이 (dp).
 */
// to memorize only the bottom bar height and visibility
data class BottomNavigationBarState(
    // 바텀 바가 보이는지 여부
    val bottomBarVisible: Boolean,
    // 바텀 바의 높이
    val bottomBarHeight: Dp,
)

/*
 * Shows a radio-button image whose drawable and tint both switch on selected. A clickable variant
 * adds safeClickable with the given time before it hands the drawing to RadioIcon.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import com.jaldavan.aquavast.R
import app.theme2.AppThemes.LocalAppColors
import app.ui2.safeClickable

@Composable
fun SelectableIcon(
    time: Long = 500L,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The click handler is chained after the caller's modifier, so anything the caller set earlier
    // in the chain stays ahead of it.
    RadioIcon(
        selected,
        modifier.safeClickable(time, onClick = onClick)
    )
}





/** 선택 여부에 따라 체크/언체크 아이콘을 테마 색으로 표시 */
@Composable
fun RadioIcon(
    selected: Boolean,
    modifier: Modifier
) {
    Image(
        painterResource(
            if (selected) R.drawable.ic_radio_button_checked
            else R.drawable.ic_radio_button_unchecked
        ),
        null,
        modifier,
        colorFilter = ColorFilter.tint(
            if (selected) LocalAppColors.current.calendarDetail.commonIconToggleOn
            else LocalAppColors.current.calendarDetail.commonIconToggleOff
        )
    )
}

package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.theme2.AppThemes

/**
 * The framed month's ground and edge (CalendarComponents' ThemedContainer), in the current skin's
 * colours: its calendar background and its calendar border line.
 */
fun Modifier.themeFrameBackground(): Modifier = composed {
    background(AppThemes.LocalAppColors.current.common.bgWhite)
}

fun Modifier.themeFrameOverlay(): Modifier = composed {
    border(1.dp, AppThemes.LocalAppColors.current.common.calendarBorder)
}

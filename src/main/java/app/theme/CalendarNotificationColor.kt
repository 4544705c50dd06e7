/*
 * Groups twelve notification colours in a data class. No field has a default, so every
 * construction, such as notificationTheme, must pass all twelve.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class CalendarNotificationColor(
    val commonBg: Color,
    val commonTextBody: Color,
    val commonHideCover: Color,
    val commonTextCancel: Color,
    val modalBg: Color,
    val modalBgInput: Color,
    val modalIconBell: Color,
    val modalIconRadio: Color,
    val modalSeparater: Color,
    val modalBtnBg: Color,
    val modalInputFrame: Color,
    val modalBtnText: Color
)

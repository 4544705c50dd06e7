/*
 * Groups the colours of one palette section under named, read-only properties. As a data class, it
 * also gets equals, hashCode, toString, copy and componentN built from those properties.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Every property is a non-null Color with no default, so each construction must supply all of
 * them. Calling copy(modalBg = x) derives a variant that changes only that role and keeps the
 * rest.
 */
data class CalendarDetailColor(
    val commonBg: Color,
    val commonTextBody: Color,
    val commonTextBodyDeactive: Color,
    val commonTextBodyAttention: Color,
    val commonHideCover: Color,
    val commonIconToggleOn: Color,
    val commonIconToggleOff: Color,
    val commonMarkUtility01: Color,
    val commonUnusedMarkUtility02: Color,
    val commonUnusedMarkUtility03: Color,
    val modalBg: Color,
    val modalBgInput: Color,
    val modalSeparater: Color,
    val modalSeparaterHead: Color,
    val modalIconToggleBall: Color,
    val modalIconToggleOff: Color,
    val modalIconToggleOn: Color,
    val modalIconBall01: Color,
    val modalUnusedIconBall02: Color,
    val modalUnusedIconBall03: Color,
    val modalIconArrow: Color,
    val modalUnusedIconRadio: Color,
    val modalUnusedIconCharacter: Color,
    val modalBtnBg: Color,
    val modalIconBullet: Color,
    val modalBtnText: Color,
    val modalBtnSmallOutline: Color,
    val modalBtnSmallText: Color,
    val modalBtnSmallIconArrow: Color,
    val modalBtnSmallUnusedBg: Color,
    val modalBtnUnusedIcon: Color,
    val modalBtnCompBg: Color,
    val modalBtnCompText: Color,
    val windowUnusedText: Color,
    val windowUnusedSeparater: Color,
    val btnBg: Color,
    val btnUnusedText: Color,
    val btnUnusedIconArrow: Color,
    val btnIconBellOn: Color,
)

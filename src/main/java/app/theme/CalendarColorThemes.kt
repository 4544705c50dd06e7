/*
 * Builds one fixed palette as a singleton. Each val constructs a colour-group object from literal
 * Color values, and the getters at the end return those same instances under a second set of
 * names. Those names follow each group's type rather than the val's own name; for example,
 * bellTheme, a LoadingColor, is read as loading. Every group except notificationTheme is built
 * from positional arguments, so each colour binds to the constructor parameter in the same
 * position, and inserting or dropping one shifts every later role. notificationTheme alone uses
 * named arguments, so its order is free. Kotlin builds all these values once, on the object's
 * first access, and none of them refers to ColorPalette, so editing that object leaves these
 * groups unchanged.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object CalendarColorThemes {
    /**
     * Common group, returned by common. The Compose Long constructor reads each hex literal as
     * 0xAARRGGBB, so a leading byte below FF gives a translucent colour. The same value recurs at
     * several positions, and each position must be edited on its own.
     */
    val defaultTheme = CalendarColors2(
        Color(0xFFFFFFFF), Color(0xFFFFEE00), Color(0xFF220D00), Color(0xFF000000),
        Color(0xFFCCCCCC), Color(0xFFF2F2F2), Color(0xFFE5E5E5), Color(0xFFFFFFFF), Color(0xB3000000),
        Color(0x80000000), Color(0xFFFFFFFF), Color(0xFF333333), Color(0x1A000000), Color(0x0D000000),
        Color(0x80FFFFFF), Color(0xFF333333), Color(0xFFE60012), Color(0xFF16BD1C), Color(0xFF808080),
        Color(0xFFEDBD42), Color(0xFF3476A6), Color(0xFFF36767), Color(0xFFFF7A00), Color(0xFFFACCD0),
        Color(0x1A000000), Color(0xFF999999), Color(0xFFB2B2B2), Color(0xFFCCCCCC), Color(0xFFE5E5E5),
        Color(0xFF4D4D4D), Color(0xFF666666), Color(0xFFFFFFFF), Color(0xFFE60012), Color(0xFF3468DC),
        Color(0xFF000000), Color(0xFF333333), Color(0xFF999999), Color(0xFFCCCCCC), Color(0xFFB2B2B2),
        Color(0xFF666666), Color(0xFFFFFFFF), Color(0xFFE60012), Color(0x1A000000), Color(0xFF333333),
        Color(0xFF999999), Color(0xFF333333), Color(0xFFE60012), Color(0xFFFFFFFF), Color(0xFF999999),
        Color(0xFFE5E5E5), Color(0xE6FFFFFF), Color(0xFFE60012), Color(0xFFE60012), Color(0xFFB2B2B2),
        Color(0x66000000), Color(0xFF4D4D4D)
    )

    /**
     * Loading group, a LoadingColor exposed as loading. Its 11 colours bind by position to
     * LoadingColor's parameters, so reordering them swaps roles without any compile error.
     */
    val bellTheme = LoadingColor(
        Color(0xFFFFEE00), Color(0xFFFFFFFF), Color(0x99000000), Color(0xFFFFFFFF),
        Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFEE00), Color(0xFFFFEE00), Color(0x80000000),
        Color(0x99000000), Color(0x1AFFFFFF)
    )

    /**
     * CalendarDayColor group, which the getters expose as home rather than under a calendar name.
     * A colour read through home is changed here, not in buttonTheme or inputTheme.
     */
    val radioTheme = CalendarDayColor(
        Color(0xFFFFEE00), Color(0xFF907B00), Color(0xFFFFFFFF), Color(0xFFFF0014),
        Color(0xFFFFFFFF), Color(0xFF220D00), Color(0xA6EED900), Color(0xFFE9C915), Color(0xFF7D8800),
        Color(0xFF220D00), Color(0xFF602300), Color(0x66000000), Color(0xFF808080), Color(0xFF907B00),
        Color(0xFF220D00), Color(0xFFFF0014), Color(0x4DFFFFFF), Color(0x4DFFFFFF), Color(0xFFFFFFFF),
        Color(0xFF7D3C19), Color(0xFFFF0014), Color(0xFF220D00), Color(0xFF220D00), Color(0x66000000),
        Color(0xFFD4BA02), Color(0xFFFFFFFF), Color(0xFF220D00), Color(0xFF220D00), Color(0xFFC9BC00),
        Color(0xFFFF0014), Color(0xFFFFFFFF), Color(0xFFFF0014), Color(0xFFFFFFFF), Color(0x4D000000),
        Color(0xFFFFEE00), Color(0xFF220D00), Color(0xFF372301), Color(0xFFFFEE00), Color(0xFF220D00),
        Color(0xFF7D3C19), Color(0xFFFFEE00), Color(0xFFFFFFFF), Color(0xFFFF0000), Color(0x33000000),
        Color(0xFFFFEE00), Color(0x4DFFFFFF)
    )

    /**
     * Footer group, a FooterColor read as footer, with 9 positional colours. Slots 3 and 4 share
     * one value, and so do slots 7 and 8, so a change meant for both slots of a pair must be made
     * twice.
     */
    val separatorTheme = FooterColor(
        Color(0xFFFFFAC9), Color(0xFFFFFFFF), Color(0xFFFFEE00), Color(0xFFFFEE00),
        Color(0xFFFF0014), Color(0xFFFFFFFF), Color(0xFC6D520A), Color(0xFC6D520A), Color(0x12000000)
    )

    /**
     * CalendarColor group, exposed as calendar. Many slots repeat 0xFF220D00 and 0xFFFFFFFF, so
     * find the intended slot by its position in CalendarColor's parameter list, not by searching
     * for the value.
     */
    val buttonTheme = CalendarColor(
        Color(0xFFFFEE00), Color(0xFF907B00), Color(0xFF998C00), Color(0xFF220D00),
        Color(0x66000000), Color(0xFF4D4D4D), Color(0x1AFFFFFF), Color(0x1AFFFFFF), Color(0xFFFFFFFF),
        Color(0xFFE9C915), Color(0x66000000), Color(0xFFE60012), Color(0xFFCBBA02), Color(0x4D000000),
        Color(0xFFFFFFFF), Color(0xFFFF0014), Color(0xFF998C00), Color(0xFF4D4D4D), Color(0xFFFF0000),
        Color(0xFFFF0000), Color(0xFF603BFF), Color(0xFF220D00), Color(0xFF998C00), Color(0xFF220D00),
        Color(0xFF220D00), Color(0xFF220D00), Color(0xFF907B00), Color(0xFF220D00), Color(0xFFFFFFFF),
        Color(0xFF220D00), Color(0xFFFFFFFF), Color(0xFF220D00), Color(0xFF220D00), Color(0xFF220D00),
        Color(0xFF220D00), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFF220D00),
        Color(0xFF220D00), Color(0xFF602300), Color(0xFFFF0014), Color(0x66000000), Color(0x66000000),
        Color(0xFF009632), Color(0xFFFFFFFF), Color(0xFF7D3C19), Color(0xFFFFEE00), Color(0xFFFFFFFF),
        Color(0xFFFFFFFF), Color(0xFFFF0014), Color(0xFF998C00), Color(0xFFFFFFFF), Color(0x80E0CD00),
        Color(0xFFFFFAC9), Color(0xFFFFFFFF), Color(0xFF333333)
    )

    /**
     * Detail group, a CalendarDetailColor read as calendarDetail. The colours 0xFF1BADF8,
     * 0xFFF46BE6 and 0xFF69CA6D occur twice in that order at separate positions; each occurrence
     * is its own slot and changes independently of the other.
     */
    val inputTheme = CalendarDetailColor(
        Color(0xFFFFEE00), Color(0xFF333333), Color(0xFF999999), Color(0xFF4D4D4D),
        Color(0xB3000000), Color(0xFFFF0000), Color(0xFFB2B2B2), Color(0xFF1BADF8), Color(0xFFF46BE6),
        Color(0xFF69CA6D), Color(0xFFFFFFFF), Color(0xFFF2F2F2), Color(0xFFE5E5E5), Color(0xFF4D4D4D),
        Color(0xFFFFFFFF), Color(0xFFB2B2B2), Color(0xFFFF0000), Color(0xFF1BADF8), Color(0xFFF46BE6),
        Color(0xFF69CA6D), Color(0xFF808080), Color(0xFF1A1A1A), Color(0x4D000000), Color(0xFFFFEE00),
        Color(0xFFE60012), Color(0xFFFFFFFF), Color(0xFF808080), Color(0xFF999999), Color(0xFF1A1A1A),
        Color(0xFFF2F2F2), Color(0xFF220D00), Color(0xFFFFEE00), Color(0xFFFFFFFF), Color(0xFF1A1A1A),
        Color(0xFFB2B2B2), Color(0xFFFFEE00), Color(0xFF220D00), Color(0xFFFFFFFF), Color(0xFFFFFFFF)
    )

    // 캘린더 알림 컬러
    val notificationTheme = CalendarNotificationColor(
        commonBg = Color(0xFFFFEE00),
        commonTextBody = Color(0xFF1A1A1A),
        commonHideCover = Color(0xB3000000),
        commonTextCancel = Color(0xFF999999),
        modalBg = Color(0xFFFFFFFF),
        modalBgInput = Color(0xFFF2F2F2),
        modalIconBell = Color(0xFFFF0000),
        modalIconRadio = Color(0xFF1A1A1A),
        modalSeparater = Color(0xFFCCCCCC),
        modalBtnBg = Color(0xFFFFEE00),
        modalInputFrame = Color(0xFF808080),
        modalBtnText = Color(0xFF220D00),
    )

    /**
     * Setting group, read as setting. Its last argument, Color(0), uses the Compose Int overload
     * and yields a colour with zero alpha, so that slot is fully transparent.
     */
    val frameTheme = SettingColor(
        Color(0xFFFFEE00), Color(0xFF220D00), Color(0xFF9C8A01), Color(0x99DFCD0E),
        Color(0xFF220D00), Color(0xFF7B6F17), Color(0xFF7B6F17), Color(0xFFFFFFFF), Color(0xFF1A1A1A),
        Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFF220D00), Color(0xFFFFFFFF), Color(0xFF372301),
        Color(0xFF808080), Color(0xFF808080), Color(0xFF1A1A1A), Color(0xFFFF0014), Color(0xFF333333),
        Color(0xFF9C8A01), Color(0xFFFFEE00), Color(0xFF7B6F17), Color(0xFFFFFFFF), Color(0x66000000), Color(0)
    )

    /**
     * WidgetColor group, read as widget. Several entries carry their own alpha byte, such as
     * 0x1FA79A12, 0xCCE9C915 and 0x1A220D00, so they tint whatever lies beneath them instead of
     * covering it.
     */
    val cancelTheme = WidgetColor(
        Color(0xFFFFEE00), Color(0x1FA79A12), Color(0xCCE9C915), Color(0xFFFF0014),
        Color(0xFF220D00), Color(0xFF220D00), Color(0xFF9C8A01), Color(0xFF220D00), Color(0xFF665B03),
        Color(0xFFFF0000), Color(0xFF603BFF), Color(0xFF220D00), Color(0xFF220D00), Color(0xFF220D00),
        Color(0x1A220D00), Color(0x4DFFFFFF), Color(0xFFFFEE00), Color(0xFFFFFFFF), Color(0xFF7D3C19),
        Color(0xFFFFEE00), Color(0x4D000000), Color(0xFF9C8A01)
    )

    /**
     * Sequence group, a CalendarGridColor exposed as sequence. The six-colour run that starts at
     * 0xFFE6280F and ends at 0xFFE7397D appears twice at different positions; each copy feeds its
     * own parameter, so editing one leaves the other as it was.
     */
    val hideCoverTheme = CalendarGridColor(
        Color(0xFF220D00), Color(0xFFFFEE00), Color(0xFFFFEE00), Color(0x40000000),
        Color(0xFFE60012), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFE60012), Color(0xFFFFFFFF),
        Color(0xFF333333), Color(0x33000000), Color(0xFFFFFFFF), Color(0xFFE60012), Color(0xFFFFFFFF),
        Color(0xFFE60012), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xE6FFFFFF), Color(0xFF333333),
        Color(0xFFE5E5E5), Color(0xFF333333), Color(0xFFE60012), Color(0xFFFFFFFF), Color(0x99000000),
        Color(0xFFFFFFFF), Color(0xFF333333), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF),
        Color(0xFFFFFFFF), Color(0xFF826400), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFF220D00),
        Color(0xFFFFFFFF), Color(0xFFE6280F), Color(0xFF000000), Color(0xFF18AD5E), Color(0xFF00B400),
        Color(0xFF603BFF), Color(0xFFE7397D), Color(0xFFFFEE00), Color(0xFFFFFFFF), Color(0xFFFFFFFF),
        Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFF220D00),
        Color(0xFF333333), Color(0xFFE60012), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFE6280F),
        Color(0xFF000000), Color(0xFF18AD5E), Color(0xFF00B400), Color(0xFF603BFF), Color(0xFFE7397D),
        Color(0xFF220D00), Color(0xFFFFFFFF), Color(0xFF333333), Color(0xFFE60012), Color(0xFFFFFFFF),
        Color(0xFFE60012), Color(0xFFCCCCCC), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFF333333),
        Color(0xFF808080), Color(0xFF000000), Color(0xFFE60012), Color(0x1A000000), Color(0xFFFFFFFF),
        Color(0xFFFFFFFF), Color(0xFFE60012), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFE60012)
    )

    /**
     * UiStatusColor group, read as uiStatus. Its 7 colours alternate 0xFFFFFFFF and 0xFF000000 and
     * end with a second black, so only position, not value, tells one slot from another.
     */
    val textTheme = UiStatusColor(
        Color(0xFFFFFFFF), Color(0xFF000000), Color(0xFFFFFFFF), Color(0xFF000000),
        Color(0xFFFFFFFF), Color(0xFF000000), Color(0xFF000000)
    )

    /**
     * ErrorWidgetColor group, read as errorWidget, with 6 colours. The first and last are
     * 0xFFE60012, the same value as ColorPalette.red, but they are written as literals, so
     * changing red does not reach them.
     */
    val bodyTheme = ErrorWidgetColor(
        Color(0xFFE60012), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF),
        Color(0xFF333333), Color(0xFFE60012)
    )

    // The colour groups of this palette under the names that AppColors takes them by.
    val common get() = defaultTheme
    /**
     * Each getter has no backing field and returns the very instance held by the val it names, so
     * loading === bellTheme. Renaming a val means updating its getter here.
     */
    val errorWidget get() = bodyTheme
    val sequence get() = hideCoverTheme
    val uiStatus get() = textTheme
    val loading get() = bellTheme
    val footer get() = separatorTheme
    val home get() = radioTheme
    val calendar get() = buttonTheme
    val calendarDetail get() = inputTheme
    val calendarNotification get() = notificationTheme
    val setting get() = frameTheme
    val widget get() = cancelTheme
}

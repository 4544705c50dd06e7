/*
 * Builds every colour group of one fixed palette as read-only properties of a singleton, each
 * created once when the object is first used and then shared by every reader. Most groups are
 * filled by position with long lists of Compose Color values written as 0xAARRGGBB, where the
 * first byte is opacity; only widgetColor passes its colours by name. The getters at the end
 * expose these same instances under a second set of names, so code reading either name sees the
 * same object. Every property is a val, so no group can be swapped at runtime.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * 위젯 색상을 관리하는 싱글톤 클래스
 */
object WidgetPalettes {

    /**
     * Held as titleColors and exposed as common. Arguments here bind purely by position, so each
     * colour lands on the constructor parameter at the same index; inserting, dropping or swapping
     * one moves every later colour onto a different part, and if the neighbouring parameters are
     * also Colors nothing flags the shift.
     */
    val titleColors = CalendarColors2(
        Color(0xFFFFFEF3), Color(0xFF000000), Color(0xFFFFFFFF), Color(0xFF000000),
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
        Color(0x66000000), Color(0xFF4D4D4D),
    )

    /**
     * A LoadingColor held under the name calendarColors and returned by the loading getter; its 11
     * values follow the same positional rule.
     */
    val calendarColors = LoadingColor(
        Color(0xFF020202), Color(0xFFFAF7DC), Color(0x1A000000), Color(0xFFB99F65),
        Color(0xFF787878), Color(0xFFFFFFFF), Color(0xFF000000), Color(0xFF000000), Color(0xB3000000),
        Color(0x1A000000), Color(0x1AFFFFFF),
    )

    /**
     * Held as headerColors but exposed through home. Many entries repeat 0xFFB99F65 and
     * 0xFFFAF7DC, and each is its own value, so recolouring the palette means editing every
     * matching entry here and in the other groups.
     */
    val headerColors = CalendarDayColor(
        Color(0xFF020202), Color(0xFFB99F65), Color(0xFFB99F65), Color(0xFFFAF7DC),
        Color(0xFF000000), Color(0xFFB99F65), Color(0xB3000000), Color(0xFF242424), Color(0xFF3C3C3C),
        Color(0xFFFAF7DC), Color(0xFF969584), Color(0x80FFFFFF), Color(0xFF808080), Color(0x4DFFFFFF),
        Color(0xFF998338), Color(0xFFB99F65), Color(0xFF3C3C3C), Color(0x4DFFFFFF), Color(0xFFFFFFFF),
        Color(0xFFB99F65), Color(0xFFB99F65), Color(0xFFFAF7DC), Color(0xFFFAF7DC), Color(0x80FFFFFF),
        Color(0xFF3C3C3C), Color(0xFF3C3C3C), Color(0xFF998338), Color(0xFF998338), Color(0x4DFFFFFF),
        Color(0xFFB99F65), Color(0xFFFAF7DC), Color(0xFFB99F65), Color(0xFFFFFFFF), Color(0xFFB99F65),
        Color(0xFFB99F65), Color(0xFFB99F65), Color(0xFFB99F65), Color(0xFF000000), Color(0xFFFAF7DC),
        Color(0xFFB99F65), Color(0xFFFFFFFF), Color(0xFFB99F65), Color(0xFFB99F65), Color(0x00000000),
        Color(0xFFDCCFB2), Color(0x4DFFFFFF),
    )

    /**
     * Held as planColors and exposed as footer. 0xED252014 and 0xED000000 carry alpha 0xED, 237 of
     * 255, about 93% opaque, so what lies beneath shows through slightly.
     */
    val planColors = FooterColor(
        Color(0xFF000000), Color(0xFFB99F65), Color(0xFFB99F65), Color(0xFFB99F65),
        Color(0xFFB99F65), Color(0xFFFFFFFF), Color(0xED252014), Color(0xED000000), Color(0x33000000),
    )

    /**
     * Held as dateCellColors and returned by the calendar getter; bound by position, so this order
     * must track the CalendarColor constructor exactly.
     */
    val dateCellColors = CalendarColor(
        Color(0xFF020202), Color(0xFFB99F65), Color(0xFFB99F65), Color(0xFFB99F65),
        Color(0x80000000), Color(0xFF3C3C3C), Color(0xCC000000), Color(0x1AFFFFFF), Color(0x66000000),
        Color(0xFF4A4028), Color(0x80000000), Color(0xFFB99F65), Color(0xFF3C3C3C), Color(0x33FFFFFF),
        Color(0xFFFAF7DC), Color(0xFFFAF7DC), Color(0xFFB99F65), Color(0xFF3C3C3C), Color(0xFFFF2828),
        Color(0xFFFF2828), Color(0xFF4448FB), Color(0xFFFAF7DC), Color(0xFF3C3C3C), Color(0xFFB99F65),
        Color(0xFFB99F65), Color(0xFFFAF7DC), Color(0xFF999999), Color(0xFFB99F65), Color(0xFFB99F65),
        Color(0xFFFAF7DC), Color(0xFFFAF7DC), Color(0xFFFAF7DC), Color(0xFFFAF7DC), Color(0xFFB99F65),
        Color(0xFFB99F65), Color(0xFFFAF7DC), Color(0xFF4D4D4D), Color(0xFF4D4D4D), Color(0xFFFAF7DC),
        Color(0xFFFAF7DC), Color(0xFF969584), Color(0xFFB99F65), Color(0x80FFFFFF), Color(0x80FFFFFF),
        Color(0xFFB99F65), Color(0xFFB99F65), Color(0xFFB99F65), Color(0xFFFFFFFF), Color(0xFFFFFFFF),
        Color(0xFFB99F65), Color(0xFF000000), Color(0xFFB99F65), Color(0xFFB99F65), Color(0xFFFFFFFF),
        Color(0xFFB99F65), Color(0xFFFFFFFF), Color(0xFF333333),
    )

    /**
     * Held as scrollColors and returned by calendarDetail, with the same positional binding.
     */
    val scrollColors = CalendarDetailColor(
        Color(0xFF020202), Color(0xFF333333), Color(0xFF999999), Color(0xFF4D4D4D),
        Color(0xB3000000), Color(0xFFB99F65), Color(0xFFB2B2B2), Color(0xFF1BADF8), Color(0xFFF46BE6),
        Color(0xFF69CA6D), Color(0xFFFFFEF3), Color(0xFFF2F2F2), Color(0xFFC8C8C8), Color(0xFFB99F65),
        Color(0xFFFFFFFF), Color(0xFFB2B2B2), Color(0xFFB99F65), Color(0xFF1BADF8), Color(0xFFF46BE6),
        Color(0xFF69CA6D), Color(0xFF808080), Color(0xFF1A1A1A), Color(0x4D000000), Color(0xFF000000),
        Color(0xFF000000), Color(0xFFFFFFFF), Color(0xFF808080), Color(0xFF999999), Color(0xFF1A1A1A),
        Color(0xFFF2F2F2), Color(0xFFFFFFFF), Color(0xFF020202), Color(0xFFFFFFFF), Color(0xFF1A1A1A),
        Color(0xFFB2B2B2), Color(0xFFB99F65), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF),
    )

    /**
     * Held as buttonColors and returned by calendarNotification; 12 colours bound by position.
     */
    val buttonColors = CalendarNotificationColor(
        Color(0xFF020202), Color(0xFF1A1A1A), Color(0xB3000000), Color(0xFF999999),
        Color(0xFFFFFEF3), Color(0xFFF2F2F2), Color(0xFFB99F65), Color(0xFF1A1A1A), Color(0xFFCCCCCC),
        Color(0xFF000000), Color(0xFF808080), Color(0xFFFFFFFF),
    )

    /**
     * Held as eventColors and returned by setting. Its last value, 0x00000000, has alpha zero, so
     * whatever draws with that slot is fully transparent.
     */
    val eventColors = SettingColor(
        Color(0xFF020202), Color(0xFF998338), Color(0x4DFFFFFF), Color(0x80000000),
        Color(0xFFFAF7DC), Color(0xFFFAF7DC), Color(0x66FFFFFF), Color(0xFFFAF7DC), Color(0xFF1A1A1A),
        Color(0xFFFAF7DC), Color(0xFFFAF7DC), Color(0xFFFAF7DC), Color(0xFFFFFFFF), Color(0xFFB99F65),
        Color(0xFFB2B2B2), Color(0xFF808080), Color(0xFFB99F65), Color(0xFFB99F65), Color(0xFF333333),
        Color(0x66FFFFFF), Color(0xFF000000), Color(0xFFFAF7DC), Color(0xFFFAF7DC), Color(0x66FFFFFF), Color(0x00000000),
    )

    /**
     * 위젯색상
     */
    val widgetColor = WidgetColor(

        bg = Color(0xFF020202),
        bgPlate = Color(0x80000000),
        bgLabel = Color(0x99242424),
        iconBullet = Color(0xFFB99F65),
        textPlate = Color(0xFFFAF7DC),
        textLabel = Color(0xFF666666),
        textDeactive = Color(0x80FFFFFF),
        mainDate = Color(0xFFB99F65),
        textWeek = Color(0xFFDCCFB2),
        textSunday = Color(0xD9FF2828),
        textSaturday = Color(0xD94448FB),
        textWeekday = Color(0xFFDCCFB2),

        textHoliday = Color(0xFFDCCFB2),
        textToday = Color(0xFFDCCFB2),
        bgToday = Color(0x33FFFFFF),
        unusedSeparater = Color(0x4D000000),

        bgError = Color(0xFF000000),
        textError = Color(0xFFFFFFFF),
        btnError = Color(0xFFB99F65),
        btnTextError = Color(0xFFFFFFFF),
        textNoplan = Color(0x4DFFFFFF),
        textEndedPlan = Color(0x66FFFFFF)


    )

    /**
     * Held as toolbarColors and returned by sequence; the longest positional list here, so locate
     * a slot by counting from the first argument before changing it.
     */
    val toolbarColors = CalendarGridColor(
        Color(0xFFFFFFFF), Color(0xFF000000), Color(0xFF000000), Color(0x40000000),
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
        Color(0xFFFFFFFF), Color(0xFFE60012), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFE60012),
    )

    /**
     * Held as uiStatusColor and returned unchanged by uiStatus; 7 colours, bound by position.
     */
    val uiStatusColor = UiStatusColor(
        Color(0xFFFFFFFF),
        Color(0xFF000000),
        Color(0xFFFFFFFF),
        Color(0xFF000000),
        Color(0xFFFFFFFF),
        Color(0xFF000000),
        Color(0xFF000000)
    )

    /**
     * Held as listColors and exposed as errorWidget; 6 colours, bound by position.
     */
    val listColors = ErrorWidgetColor(
        Color(0xFFE60012),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFF333333),
        Color(0xFFE60012)
    )

    // The colour groups of this palette under the names that AppColors takes them by.
    val common get() = titleColors
    /**
     * Each of these getters has no backing field and just returns the stored group, so every call
     * yields the same instance, and its type is inferred from that group, for example errorWidget
     * is an ErrorWidgetColor.
     */
    val errorWidget get() = listColors
    /**
     * Repointing one of these lines switches which group every reader of that name gets, without
     * touching the groups themselves.
     */
    val sequence get() = toolbarColors
    val uiStatus get() = uiStatusColor
    val loading get() = calendarColors
    val footer get() = planColors
    /**
     * home maps to headerColors, a CalendarDayColor.
     */
    val home get() = headerColors
    val calendar get() = dateCellColors
    val calendarDetail get() = scrollColors
    val calendarNotification get() = buttonColors
    val setting get() = eventColors
    /**
     * Returns the WidgetColor built above, the only group passed by name, so its arguments may be
     * reordered freely; its textSunday 0xD9FF2828 has alpha 0xD9, 217 of 255, about 85% opaque.
     */
    val widget get() = widgetColor
}

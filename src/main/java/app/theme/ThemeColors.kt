/*
 * Holds the app's one fixed palette as a Kotlin singleton, with one object of colour values per
 * screen area, built from literal ARGB colours. Some groups pass their colours by name; the others
 * pass them by position, so each value's role depends on the parameter order of the receiving
 * class. The getters at the end expose several groups under a second name, returning the same
 * instance each time. Nothing here changes after it is built, so every caller shares the same
 * colour objects.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * As a Kotlin object, every val below is created once, on first access to ThemeColors. Each
 * initializer only calls a constructor and never reads another val, so the order of declarations
 * does not matter.
 */
object ThemeColors {

    /**
     * Every argument binds by position, so it gets its meaning from where it stands in
     * CalendarColors2's parameter list; because all are Color, moving a parameter there still
     * compiles but shifts the colours. Compose reads Color(Long) as 0xAARRGGBB, so 0xB3000000 is
     * black at alpha 0xB3 = 179/255, about 70%, and 0x0D000000 is black at about 5%.
     */
    val defaultTheme = CalendarColors2(
        Color(0xFFFFFFFF),
        Color(0xFFE7397D),
        Color(0xFFFFFFFF),
        Color(0xFF000000),
        Color(0xFFCCCCCC),
        Color(0xFFF2F2F2),
        Color(0xFFE5E5E5),
        Color(0xFFFFFFFF),
        Color(0xB3000000),
        Color(0x80000000),
        Color(0xFFFFFFFF),
        Color(0xFF333333),
        Color(0x1A000000),
        Color(0x0D000000),
        Color(0x80FFFFFF),
        Color(0xFF333333),
        Color(0xFFE60012),
        Color(0xFF16BD1C),
        Color(0xFF808080),
        Color(0xFFEDBD42),
        Color(0xFF3476A6),
        Color(0xFFF36767),
        Color(0xFFFF7A00),
        Color(0xFFFACCD0),
        Color(0x1A000000),
        Color(0xFF999999),
        Color(0xFFB2B2B2),
        Color(0xFFCCCCCC),
        Color(0xFFE5E5E5),
        Color(0xFF4D4D4D),
        Color(0xFF666666),
        Color(0xFFFFFFFF),
        Color(0xFFE60012),
        Color(0xFF3468DC),
        Color(0xFF000000),
        Color(0xFF333333),
        Color(0xFF999999),
        Color(0xFFCCCCCC),
        Color(0xFFB2B2B2),
        Color(0xFF666666),
        Color(0xFFFFFFFF),
        Color(0xFFE60012),
        Color(0x1A000000),
        Color(0xFF333333),
        Color(0xFF999999),
        Color(0xFF333333),
        Color(0xFFE60012),
        Color(0xFFFFFFFF),
        Color(0xFF999999),
        Color(0xFFE5E5E5),
        Color(0xE6FFFFFF),
        Color(0xFFE60012),
        Color(0xFFE60012),
        Color(0xFFB2B2B2),
        Color(0x66000000),
        Color(0xFF4D4D4D),
    )

    // --- 컴포넌트별 컬러 스킴 ---
    val loading = LoadingColor(
        commonBg                = Color(0xFFE7397D),
        commonUnusedText        = Color(0xFFFFFFFF),
        loadbarUnusedBg         = Color(0x99000000),
        loadbarUnusedIndicator  = Color(0xFFFFFFFF),
        loadbarUnusedText       = Color(0xFFFFFFFF),
        btnUnusedBg             = Color(0xFFFFFFFF),
        btnUnusedText           = Color(0xFFE7397D),
        pullToRefreshIcon       = Color(0xFFE7397D),
        pullToRefreshBg         = Color(0x80000000),
        commonUnusedBgContents  = Color(0x99000000),
        commonLoadArea          = Color(0x1AFFFFFF),
    )

    /**
     * Positional arguments for CalendarDayColor, also returned by the home getter. 0x33C10827 is
     * C10827 at alpha 0x33 = 51/255, about 20%. The shade 0xFFE7397D is typed out here and again
     * in loading, footer and other groups, with no shared constant, so changing it means editing
     * each place.
     */
    val listColors = CalendarDayColor(
        Color(0xFFE7397D),
        Color(0xFFD62763),
        Color(0xFFFFFFFF),
        Color(0xFFFFFF59),
        Color(0xFF666666),
        Color(0xFFFFFFFF),
        Color(0x33C10827),
        Color(0xFFC40552),
        Color(0xFFFF5096),
        Color(0xFFFFFFFF),
        Color(0xFFFFD5F0),
        Color(0x80FFFFFF),
        Color(0xFF808080),
        Color(0xFFC40552),
        Color(0xFFC40552),
        Color(0xFFFFFF59),
        Color(0x4DFFFFFF),
        Color(0x4DFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFF59),
        Color(0xFFFFFF59),
        Color(0xFFFFFF59),
        Color(0xFFFFFFFF),
        Color(0x99FFFFFF),
        Color(0xFFD62763),
        Color(0xFFFFFFFF),
        Color(0xFFC40552),
        Color(0xFFC40552),
        Color(0x1A000000),
        Color(0xFFE7397D),
        Color(0xFFFFFFFF),
        Color(0xFFE7397D),
        Color(0xFFFFFFFF),
        Color(0x4D000000),
        Color(0xFFFFFFFF),
        Color(0xFFDF286A),
        Color(0xFFDF286A),
        Color(0xFFDF286A),
        Color(0xFFFFFFFF),
        Color(0xFFC40552),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0x33000000),
        Color(0xFFFFFF59),
        Color(0x4DFFFFFF),
    )

    /**
     * Uses named arguments, so the colour-to-role mapping does not depend on FooterColor's
     * parameter order. The shadow alpha of 0x14 = 20/255 draws it at about 8% opacity.
     */
    val footer = FooterColor(
        bg                      = Color(0xFFE7397D),
        icon                    = Color(0xFFFFFFFF),
        currentBar              = Color(0xFFFFFF59),
        badge                   = Color(0xFFFFFF59),
        bgBadge                 = Color(0xFFE7397D),
        textBadge               = Color(0xFFFFFFFF),
        gradeTop                = Color(0xFFD8225B),
        gradeBottom             = Color(0xFFE52864),
        shadow                  = Color(0x14610828),
    )

    /**
     * Positional arguments for UiStatusColor, also returned by uiStatus. Every value is opaque
     * white or opaque black, so a change in the parameter order would swap foreground and
     * background contrast without any compile error.
     */
    val dialogColors = UiStatusColor(
        Color(0xFFFFFFFF),
        Color(0xFF000000),
        Color(0xFFFFFFFF),
        Color(0xFF000000),
        Color(0xFFFFFFFF),
        Color(0xFF000000),
        Color(0xFF000000),
    )

    /**
     * Positional arguments for CalendarColor, returned by the calendar getter. 0x1AFFFFFF is white
     * at alpha 26/255, about 10%, and 0x66000000 is black at 102/255, about 40%.
     */
    val tabColors = CalendarColor(
        Color(0xFFE7397D),
        Color(0xFFD62763),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0x66000000),
        Color(0xFF4D4D4D),
        Color(0x1AFFFFFF),
        Color(0x1AFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFF67),
        Color(0x66000000),
        Color(0xFFFFFFFF),
        Color(0xFFC40552),
        Color(0x4D000000),
        Color(0xFFFFFFFF),
        Color(0xFFFFFF59),
        Color(0xFFFFFFFF),
        Color(0xFF4D4D4D),
        Color(0xFFFF0000),
        Color(0xFFFF0000),
        Color(0xFF603BFF),
        Color(0xFF091364),
        Color(0xFFC8C8C3),
        Color(0xFF091364),
        Color(0xFF091364),
        Color(0xFF091364),
        Color(0xFF999999),
        Color(0xFF091364),
        Color(0xFFFFFFFF),
        Color(0xFF091364),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFC8C8C3),
        Color(0xFFFFFF59),
        Color(0x80FFFFFF),
        Color(0x80FFFFFF),
        Color(0xFFCDDC55),
        Color(0xFFFFFFFF),
        Color(0xFFC40552),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFE7397D),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFF67),
        Color(0xFFFFFFFF),
        Color(0xFF333333),
    )

    /**
     * Positional arguments for CalendarDetailColor, returned by calendarDetail. The run 1BADF8,
     * F46BE6, 69CA6D appears twice as separate arguments, so editing one run leaves the other
     * unchanged.
     */
    val chipColors = CalendarDetailColor(
        Color(0xFFE7397D),
        Color(0xFF333333),
        Color(0xFF999999),
        Color(0xFF4D4D4D),
        Color(0xB3000000),
        Color(0xFFE7397D),
        Color(0xFFB2B2B2),
        Color(0xFF1BADF8),
        Color(0xFFF46BE6),
        Color(0xFF69CA6D),
        Color(0xFFFFFFFF),
        Color(0xFFF2F2F2),
        Color(0xFFE5E5E5),
        Color(0xFF4D4D4D),
        Color(0xFFFFFFFF),
        Color(0xFFB2B2B2),
        Color(0xFFE7397D),
        Color(0xFF1BADF8),
        Color(0xFFF46BE6),
        Color(0xFF69CA6D),
        Color(0xFF808080),
        Color(0xFF1A1A1A),
        Color(0x4D000000),
        Color(0xFFE7397D),
        Color(0xFFE7397D),
        Color(0xFFFFFFFF),
        Color(0xFF808080),
        Color(0xFF999999),
        Color(0xFF1A1A1A),
        Color(0xFFF2F2F2),
        Color(0xFFFFFFFF),
        Color(0xFFE7397D),
        Color(0xFFFFFFFF),
        Color(0xFF1A1A1A),
        Color(0xFFB2B2B2),
        Color(0xFFE7397D),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
    )

    /**
     * Positional arguments for CalendarNotificationColor, returned by calendarNotification;
     * changing a slot's colour means counting its position here against that class's parameters.
     */
    val cardColors = CalendarNotificationColor(
        Color(0xFFE7397D),
        Color(0xFF1A1A1A),
        Color(0xB3000000),
        Color(0xFF999999),
        Color(0xFFFFFFFF),
        Color(0xFFF2F2F2),
        Color(0xFFE7397D),
        Color(0xFF1A1A1A),
        Color(0xFFCCCCCC),
        Color(0xFFE7397D),
        Color(0xFF808080),
        Color(0xFFFFFFFF),
    )

    /**
     * Positional arguments for SettingColor, returned by setting. The last value, 0x00000000, has
     * alpha 0 and so draws nothing whatever its RGB. 0x4DC10827 is C10827 at alpha 77/255, about
     * 30%.
     */
    val headerColors = SettingColor(
        Color(0xFFE7397D),
        Color(0xFFFFFFFF),
        Color(0x4DFFFFFF),
        Color(0x4DC10827),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0x66FFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFF1A1A1A),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFDF286A),
        Color(0xFFFFFFFF),
        Color(0xFFDF286A),
        Color(0xFF808080),
        Color(0xFF808080),
        Color(0xFFDF286A),
        Color(0xFFDF286A),
        Color(0xFF333333),
        Color(0x66FFFFFF),
        Color(0xFFE7397D),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0x66FFFFFF),
        Color(0x00000000),
    )

    /**
     * Positional arguments for WidgetColor, returned by the widget getter. 0x33FFFFFF is white at
     * about 20% and 0x80FFFFFF is white at 128/255, about 50%.
     */
    val searchColors = WidgetColor(
        Color(0xFFE7397D),
        Color(0x4DC10827),
        Color(0xFFC40552),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0x66FFFFFF),
        Color(0x80FFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFF72AA),
        Color(0xFF7854FF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0x33FFFFFF),
        Color(0x4DFFFFFF),
        Color(0xFFC40552),
        Color(0xFFFFFFFF),
        Color(0xFFDF286A),
        Color(0xFFFFFFFF),
        Color(0x4DFFFFFF),
        Color(0x66FFFFFF),
    )

    /**
     * Named arguments like footer and loading. This group has no alias getter below, so callers
     * reach it only as errorWidget. bg and textBtn share 0xFFE60012, so the button text has the
     * same colour as the background.
     */
    val errorWidget = ErrorWidgetColor(
        bg                      = Color(0xFFE60012),
        bgBox                   = Color(0xFFFFFFFF),
        text                    = Color(0xFFFFFFFF),
        textLabel               = Color(0xFFFFFFFF),
        unusedBgLabel           = Color(0xFF333333),
        textBtn                 = Color(0xFFE60012),
    )

    /**
     * Positional arguments for CalendarGridColor, returned by sequence. 0x40000000 is black at
     * alpha 64/255, about 25%, and 0xE6FFFFFF is white at 230/255, about 90%. Several opaque
     * colours recur later in the list as separate arguments, so each occurrence has to be edited
     * on its own.
     */
    val pageColors = CalendarGridColor(
        Color(0xFFFFFFFF),
        Color(0xFFE7397D),
        Color(0xFFE7397D),
        Color(0x40000000),
        Color(0xFFE60012),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFE60012),
        Color(0xFFFFFFFF),
        Color(0xFF333333),
        Color(0x33000000),
        Color(0xFFFFFFFF),
        Color(0xFFE60012),
        Color(0xFFFFFFFF),
        Color(0xFFE60012),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xE6FFFFFF),
        Color(0xFF333333),
        Color(0xFFE5E5E5),
        Color(0xFF333333),
        Color(0xFFE60012),
        Color(0xFFFFFFFF),
        Color(0x99000000),
        Color(0xFFFFFFFF),
        Color(0xFF333333),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFF826400),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFF220D00),
        Color(0xFFFFFFFF),
        Color(0xFFE6280F),
        Color(0xFF000000),
        Color(0xFF18AD5E),
        Color(0xFF00B400),
        Color(0xFF603BFF),
        Color(0xFFE7397D),
        Color(0xFFFFEE00),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFF220D00),
        Color(0xFF333333),
        Color(0xFFE60012),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFE6280F),
        Color(0xFF000000),
        Color(0xFF18AD5E),
        Color(0xFF00B400),
        Color(0xFF603BFF),
        Color(0xFFE7397D),
        Color(0xFF220D00),
        Color(0xFFFFFFFF),
        Color(0xFF333333),
        Color(0xFFE60012),
        Color(0xFFFFFFFF),
        Color(0xFFE60012),
        Color(0xFFCCCCCC),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFF333333),
        Color(0xFF808080),
        Color(0xFF000000),
        Color(0xFFE60012),
        Color(0x1A000000),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFE60012),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFFE60012),
    )

    // The colour groups of this palette under the names that AppColors takes them by.
    val common get() = defaultTheme
    /**
     * Each alias is a getter with no field of its own, so sequence === pageColors on every read
     * and no copy is ever made.
     */
    val sequence get() = pageColors
    val uiStatus get() = dialogColors
    val home get() = listColors
    val calendar get() = tabColors
    val calendarDetail get() = chipColors
    val calendarNotification get() = cardColors
    val setting get() = headerColors
    /**
     * Like the aliases above it, this hands out the shared instance, which is safe to share only
     * because every colour group holds vals of Color alone.
     */
    val widget get() = searchColors
}

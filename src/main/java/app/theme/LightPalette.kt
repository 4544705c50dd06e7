/*
 * Holds the second fixed set of Compose colours, with the same shape as DarkPalette: the same
 * colour-group classes, filled by position, with the same accessor names at the end. The object is
 * built once, on first use, and its groups are shared, so every holder of a group sees the same
 * values. At several positions this object uses 0xFFE6280F where DarkPalette uses 0xFF00B400.
 * iconColors and dividerColors are the same in both objects.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Kotlin runs these initialisers once, in the order they are written. Because of that, each
 * accessor at the end refers to a group that is already built.
 */
object LightPalette {
    /**
     * Matches DarkPalette.themeColors except for the second argument. Both lists bind by position,
     * so to keep them lined up, an edit at one position must go to the same position in both.
     */
    val themeColors = CalendarColors2(
        Color(0xFFFFFFFF), Color(0xFFE6280F), Color(0xFFFFFFFF), Color(0xFF000000),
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
     * Read through loading. 0x4D880000 is the colour 0x880000 at alpha 77/255, about 30%.
     * 0x33000000 is black at 51/255, which is 20%.
     */
    val sliderColors = LoadingColor(
        Color(0xFFE6280F), Color(0xFFFFFFFF), Color(0x4D000000), Color(0xFFFFFFFF),
        Color(0x4D000000), Color(0xFFFFFFFF), Color(0xFFE6280F), Color(0xFFE6280F), Color(0x4D880000),
        Color(0x33000000), Color(0x1A000000)
    )
    /**
     * Read through home. 0x66FFFFFF and 0x99FFFFFF are white at 102/255 (40%) and 153/255 (60%),
     * so how they look depends on what is drawn beneath them.
     */
    val textFieldColors = CalendarDayColor(
        Color(0xFFE6280F), Color(0x4D000000), Color(0x4D000000), Color(0xFFFFFFFF),
        Color(0xFFE6280F), Color(0xFF000000), Color(0x4D880000), Color(0x4D880000), Color(0x4D000000),
        Color(0xFFFFFFFF), Color(0xFFEAA49D), Color(0x66FFFFFF), Color(0xFFFF674E), Color(0x4D000000),
        Color(0x4D000000), Color(0xFFFFFFFF), Color(0x4D000000), Color(0x4D000000), Color(0xFFFFFFFF),
        Color(0x4D000000), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0x99FFFFFF),
        Color(0x4D000000), Color(0x4D000000), Color(0xFF1A1A1A), Color(0x4D000000), Color(0x4D000000),
        Color(0xFFE6280F), Color(0xFFFFFFFF), Color(0xFFE6280F), Color(0xFFFFFFFF), Color(0x4D000000),
        Color(0xFFFFCA30), Color(0xFF5C1801), Color(0xFF5C1801), Color(0xFFE6280F), Color(0xFFFFFFFF),
        Color(0x4D000000), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0x33000000),
        Color(0xFFFFFFFF), Color(0x33000000)
    )
    /**
     * Read through footer. 0xEDB61A00 and 0xED811200 sit at the same positions as DarkPalette's
     * 0xED00B400 and 0xED149214. They keep alpha 0xED, about 93%, and change only the base colour.
     */
    val switchColors = FooterColor(
        Color(0xFFE6280F), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFCA30),
        Color(0xFFE6280F), Color(0xFFFFFFFF), Color(0xEDB61A00), Color(0xED811200), Color(0x33000000)
    )
    /**
     * Read through calendar. The tenth argument, 0x33EB4023, is the colour 0xEB4023 at alpha
     * 51/255, about 20%.
     */
    val buttonColors = CalendarColor(
        Color(0xFFE6280F), Color(0x4D000000), Color(0x4D000000), Color(0xFFFFFFFF),
        Color(0x4D880000), Color(0x4D000000), Color(0x4D880000), Color(0x4D880000), Color(0xFFFFFFFF),
        Color(0x33EB4023), Color(0x4D880000), Color(0xFFFFFFFF), Color(0xFFDA4C57), Color(0x4D000000),
        Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0x4D000000), Color(0x4D000000), Color(0xFFE6280F),
        Color(0xFFE6280F), Color(0xFF09A0DC), Color(0xFF5C1801), Color(0xFFCCCCCC), Color(0xFF5C1801),
        Color(0xFF5C1801), Color(0xFF5C1801), Color(0xFFCCCCCC), Color(0xFFE6280F), Color(0xFFFFFFFF),
        Color(0xFF5C1801), Color(0xFF1A1A1A), Color(0xFF5C1801), Color(0xFFFFFFFF), Color(0xFFFFFFFF),
        Color(0xFFFFFFFF), Color(0xFF1A1A1A), Color(0xFFAA0000), Color(0xFFAA0000), Color(0xFFFFFFFF),
        Color(0xFFFFFFFF), Color(0xFFEAA49D), Color(0xFFFFFFFF), Color(0x66FFFFFF), Color(0x66FFFFFF),
        Color(0xFF46AF36), Color(0xFFFFFFFF), Color(0xFFA11C0B), Color(0xFFFFFFFF), Color(0xFFFFFFFF),
        Color(0xFFFFFFFF), Color(0xFFE6280F), Color(0x4D000000), Color(0xFFFFFFFF), Color(0xFFFFFFFF),
        Color(0xFFFBD9D3), Color(0xFFFFFFFF), Color(0xFF333333)
    )
    /**
     * Read through calendarDetail. 0xFF1BADF8, 0xFFF46BE6 and 0xFF69CA6D each appear at two
     * positions. Each position is a separate field, so editing one occurrence leaves the other
     * unchanged.
     */
    val cardColors = CalendarDetailColor(
        Color(0xFFE6280F), Color(0xFF333333), Color(0xFF999999), Color(0xFF4D4D4D),
        Color(0xB3000000), Color(0xFFE6280F), Color(0xFFB2B2B2), Color(0xFF1BADF8), Color(0xFFF46BE6),
        Color(0xFF69CA6D), Color(0xFFFFFFFF), Color(0xFFF2F2F2), Color(0xFFE5E5E5), Color(0xFFE5E5E5),
        Color(0xFFFFFFFF), Color(0xFFB2B2B2), Color(0xFFE6280F), Color(0xFF1BADF8), Color(0xFFF46BE6),
        Color(0xFF69CA6D), Color(0xFF808080), Color(0xFF1A1A1A), Color(0x4D000000), Color(0xFFE6280F),
        Color(0xFFE6280F), Color(0xFFFFFFFF), Color(0xFF808080), Color(0xFF999999), Color(0xFF1A1A1A),
        Color(0xFFF2F2F2), Color(0xFFFFFFFF), Color(0xFFE6280F), Color(0xFFFFFFFF), Color(0xFF1A1A1A),
        Color(0xFFB2B2B2), Color(0xFFAA0000), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF)
    )
    /**
     * Read through calendarNotification. 0xB3000000 at the third position is the only value here
     * that is not fully opaque.
     */
    val checkboxColors = CalendarNotificationColor(
        Color(0xFFE6280F), Color(0xFF1A1A1A), Color(0xB3000000), Color(0xFF999999),
        Color(0xFFFFFFFF), Color(0xFFF2F2F2), Color(0xFFE6280F), Color(0xFF1A1A1A), Color(0xFFE5E5E5),
        Color(0xFFE6280F), Color(0xFF808080), Color(0xFFFFFFFF)
    )
    /**
     * Read through setting. The last argument, 0x00000000, has alpha 0, so that field draws
     * nothing in this palette. DarkPalette puts a colour at about 30% alpha there.
     */
    val listItemColors = SettingColor(
        Color(0xFFE6280F), Color(0xFFAA0000), Color(0x4D000000), Color(0x4D880000),
        Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0x66000000), Color(0xFF1A1A1A), Color(0xFF1A1A1A),
        Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFF333333), Color(0xFFFFFFFF), Color(0xFF333333),
        Color(0xFF666666), Color(0xFF808080), Color(0xFF333333), Color(0xFFE6280F), Color(0xFF333333),
        Color(0xFFAA0000), Color(0xFFE6280F), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFAA0000),
        Color(0x00000000)
    )
    /**
     * Read through widget. 0x33EB4023 is the same value as the tenth argument of buttonColors, but
     * the two are separate literals, so changing one leaves the other as it is.
     */
    val tabColors = WidgetColor(
        Color(0xFFE6280F), Color(0x4D880000), Color(0x4D880000), Color(0xFFFFFFFF),
        Color(0xFFFFFFFF), Color(0x66FFFFFF), Color(0x66FFFFFF), Color(0xFF000000), Color(0xFF000000),
        Color(0xFFAB0F00), Color(0xFF5E00FF), Color(0xFF000000), Color(0xFF000000), Color(0xFFFFFFFF),
        Color(0x4D880000), Color(0x33000000), Color(0x33EB4023), Color(0xFFE6280F), Color(0x4D000000),
        Color(0xFFFFFFFF), Color(0x4D000000), Color(0x66FFFFFF)
    )
    /**
     * Read through sequence. It differs from DarkPalette.surfaceColors only in its first three
     * arguments. 0x99000000 is black at 153/255, which is 60%, and 0xE6FFFFFF is white at 230/255,
     * about 90%.
     */
    val surfaceColors = CalendarGridColor(
        Color(0xFFFFFFFF), Color(0xFFE6280F), Color(0xFFE6280F), Color(0x40000000),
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
     * Read through uiStatus. It has the same list as DarkPalette.iconColors, all opaque white or
     * black.
     */
    val iconColors = UiStatusColor(
        Color(0xFFFFFFFF), Color(0xFF000000), Color(0xFFFFFFFF), Color(0xFF000000),
        Color(0xFFFFFFFF), Color(0xFF000000), Color(0xFF000000)
    )
    /**
     * Read through errorWidget. It matches DarkPalette.dividerColors value for value.
     */
    val dividerColors = ErrorWidgetColor(
        Color(0xFFE60012), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF),
        Color(0xFF333333), Color(0xFFE60012)
    )

    // The colour groups of this palette under the names that AppColors takes them by.
    val common get() = themeColors
    /**
     * These accessors have getters only. Each read returns the same stored group rather than
     * building a new one, and since there is no setter, callers cannot replace a group through
     * them.
     */
    val errorWidget get() = dividerColors
    val sequence get() = surfaceColors
    val uiStatus get() = iconColors
    val loading get() = sliderColors
    val footer get() = switchColors
    val home get() = textFieldColors
    val calendar get() = buttonColors
    val calendarDetail get() = cardColors
    val calendarNotification get() = checkboxColors
    val setting get() = listItemColors
    val widget get() = tabColors
}

/*
 * Holds one fixed set of Compose colours for the dark look, sorted into colour-group objects. Each
 * group is built by passing Color values by position into its class's constructor, so each value
 * fills the parameter at the same place in that class. The accessors at the end give the same
 * groups out again under a second set of names. LightPalette builds the same group classes and has
 * the same accessor names, so code reading either object sees the same shape. Every Color(Long)
 * literal is read as 0xAARRGGBB, with the top byte as alpha.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * As a Kotlin object, its vals are built once, in the order they are declared, the first time the
 * object is used. So the accessors at the end always find their groups already built, and later
 * reads never rebuild a group.
 */
object DarkPalette {

    /**
     * Arguments bind only by position, so adding, removing or swapping one Color moves every later
     * value into a different field of CalendarColors2. Only the second argument differs from
     * LightPalette.themeColors: it is 0xFF00B400 here and 0xFFE6280F there.
     */
    val themeColors = CalendarColors2(
        Color(0xFFFFFFFF), Color(0xFF00B400), Color(0xFFFFFFFF), Color(0xFF000000),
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
     * Read through loading. 0x33826400 is the colour 0x826400 at alpha 0x33, which is 51/255 or
     * about 20%. 0x1A826400 is the same colour at alpha 26/255, about 10%.
     */
    val sliderColors = LoadingColor(
        Color(0xFFF5F1DF), Color(0xFF4D4D4D), Color(0x33000000), Color(0xFF00B400),
        Color(0xFF00B400), Color(0xFFFFFFFF), Color(0xFF00B400), Color(0xFF00B400), Color(0x33826400),
        Color(0x1A826400), Color(0x1A000000)
    )

    /**
     * Read through home. Values such as 0xFF00B400 and 0xFF4D4D4D appear at several positions, but
     * each position is a separate field, so changing one literal changes just that field.
     */
    val textFieldColors = CalendarDayColor(
        Color(0xFFF5F1DF), Color(0xFF826400), Color(0xFF826400), Color(0xFF00B400),
        Color(0xFFFFFFFF), Color(0xFF00B400), Color(0x1A826400), Color(0xFFF3EECD), Color(0x33000000),
        Color(0xFF4D4D4D), Color(0xFF89867B), Color(0x66000000), Color(0xFF808080), Color(0x4D000000),
        Color(0xFF999999), Color(0xFF00B400), Color(0x33000000), Color(0x4D000000), Color(0xFFFFFFFF),
        Color(0xFF00B400), Color(0xFF00B400), Color(0xFF00B400), Color(0xFF4D4D4D), Color(0x66000000),
        Color(0xFF9D9988), Color(0xFF9D9988), Color(0xFF999999), Color(0xFF999999), Color(0x66000000),
        Color(0xFF00B400), Color(0xFFFFFFFF), Color(0xFF00B400), Color(0xFFFFFFFF), Color(0xFF826400),
        Color(0xFFFFA000), Color(0xFFEFEDDC), Color(0xFFEFEDDC), Color(0xFF00B400), Color(0xFF4D4D4D),
        Color(0xFF00B400), Color(0xFFFFFFFF), Color(0xFF00B400), Color(0xFF00B400), Color(0x4D2D4308),
        Color(0xFF00B400), Color(0x33826400)
    )
    /**
     * Read through footer. The seventh and eighth arguments have alpha 0xED, which is 237/255 or
     * about 93%, so whatever is drawn behind them shows through a little.
     */
    val switchColors = FooterColor(
        Color(0xFFF5F1DF), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF),
        Color(0xFFFFFFFF), Color(0xFF333333), Color(0xED00B400), Color(0xED149214), Color(0x33000000)
    )

    /**
     * Read through calendar. This group is its own instance, separate from
     * LightPalette.buttonColors, so a change here does not reach the light palette.
     */
    val buttonColors = CalendarColor(
        Color(0xFFF5F1DF), Color(0xFF826400), Color(0xFF826400), Color(0xFFFFFFFF),
        Color(0x1A826400), Color(0x33000000), Color(0x1A826400), Color(0x1A826400), Color(0xFFFFFFFF),
        Color(0xFFFFF2CA), Color(0x1A826400), Color(0xFF00B400), Color(0xFFC9C2AC), Color(0x33000000),
        Color(0xFFFFFFFF), Color(0xFF00B400), Color(0xFF826400), Color(0x33000000), Color(0xFFE8383D),
        Color(0xFFE8383D), Color(0xFF447BBF), Color(0xFF826400), Color(0x33826400), Color(0xFF826400),
        Color(0xFF826400), Color(0xFF826400), Color(0xFF826400), Color(0xFF826400), Color(0xFFF5F1DF),
        Color(0xFF826400), Color(0xFF4D4D4D), Color(0xFF4D4D4D), Color(0xFF4D4D4D), Color(0xFFFFFFFF),
        Color(0xFFFFFFFF), Color(0xFF00B400), Color(0xFFCDC199), Color(0xFFCDC199), Color(0xFF4D4D4D),
        Color(0xFF4D4D4D), Color(0xFF89867B), Color(0xFF00B400), Color(0x66000000), Color(0x66000000),
        Color(0xFF00B400), Color(0xFFFFFFFF), Color(0xFF00B400), Color(0xFFFFFFFF), Color(0xFFFFFFFF),
        Color(0xFF00B400), Color(0xFFF5F1DF), Color(0xFF826400), Color(0xFF00B400), Color(0xFFFFFFFF),
        Color(0xFFE4DECA), Color(0xFFFFFFFF), Color(0xFF333333)
    )

    /**
     * Read through calendarDetail. 0xB3000000 is black at alpha 179/255, about 70%, and 0x4D000000
     * is black at 77/255, about 30%.
     */
    val cardColors = CalendarDetailColor(
        Color(0xFF00B400), Color(0xFF333333), Color(0xFF999999), Color(0xFF4D4D4D),
        Color(0xB3000000), Color(0xFF00B400), Color(0xFFB2B2B2), Color(0xFF1BADF8), Color(0xFFF46BE6),
        Color(0xFF69CA6D), Color(0xFFFFFFFF), Color(0xFFF2F2F2), Color(0xFFE5E5E5), Color(0xFF4D4D4D),
        Color(0xFFFFFFFF), Color(0xFFB2B2B2), Color(0xFFFFA000), Color(0xFF1BADF8), Color(0xFFF46BE6),
        Color(0xFF69CA6D), Color(0xFF808080), Color(0xFF1A1A1A), Color(0x4D000000), Color(0xFF00B400),
        Color(0xFF00B400), Color(0xFFFFFFFF), Color(0xFF808080), Color(0xFF999999), Color(0xFF4D4D4D),
        Color(0xFFF2F2F2), Color(0xFFFFFFFF), Color(0xFF00B400), Color(0xFFFFFFFF), Color(0xFF1A1A1A),
        Color(0xFFB2B2B2), Color(0xFFFFA000), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF)
    )

    /**
     * Read through calendarNotification. Every argument except 0xB3000000 at the third position is
     * fully opaque.
     */
    val checkboxColors = CalendarNotificationColor(
        Color(0xFFF5F1DF), Color(0xFF4D4D4D), Color(0xB3000000), Color(0xFF999999),
        Color(0xFFFFFFFF), Color(0xFFF2F2F2), Color(0xFF00B400), Color(0xFF4D4D4D), Color(0xFFCCCCCC),
        Color(0xFF00B400), Color(0xFF808080), Color(0xFFFFFFFF)
    )

    /**
     * Read through setting. The last argument, 0x4D2D4308, is the colour 0x2D4308 at about 30%
     * alpha. LightPalette puts 0x00000000 at that position, which has alpha 0 and draws nothing.
     */
    val listItemColors = SettingColor(
        Color(0xFFF5F1DF), Color(0xFF00B400), Color(0x4D000000), Color(0x1A826400),
        Color(0xFF4D4D4D), Color(0xFF4D4D4D), Color(0x66000000), Color(0xFF4D4D4D), Color(0xFF4D4D4D),
        Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF),
        Color(0xFFFFFFFF), Color(0xFF808080), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFF333333),
        Color(0xFF9D9988), Color(0xFFFFFFFF), Color(0xFF4D4D4D), Color(0xFFFFFFFF), Color(0xFF9D9988),
        Color(0x4D2D4308)
    )
    /**
     * Read through widget. 0xB3F3EECD is the colour 0xF3EECD at about 70% opacity, and 0x80826400
     * is the colour 0x826400 at 128/255, just over 50%.
     */
    val tabColors = WidgetColor(
        Color(0xFFF5F1DF), Color(0x1A826400), Color(0xB3F3EECD), Color(0xFF00B400),
        Color(0xFF333333), Color(0x80826400), Color(0x4D000000), Color(0xFF826400), Color(0xFF826400),
        Color(0xFFFF0E15), Color(0xFF2C8BFF), Color(0xFF826400), Color(0xFF826400), Color(0xFF826400),
        Color(0x1A826400), Color(0x33000000), Color(0x33826400), Color(0xFF826400), Color(0xFF826400),
        Color(0xFFFFFFFF), Color(0x4D000000), Color(0x4D000000)
    )
    /**
     * Read through sequence. Only the first three arguments differ from
     * LightPalette.surfaceColors: 0xFF826400, 0xFF00B400 and 0xFF00B400 here, against 0xFFFFFFFF,
     * 0xFFE6280F and 0xFFE6280F there. A change further down the list has to be made in both
     * objects to keep the two lists the same.
     */
    val surfaceColors = CalendarGridColor(
        Color(0xFF826400), Color(0xFF00B400), Color(0xFF00B400), Color(0x40000000),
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
     * Read through uiStatus. Every argument is fully opaque white or black, and
     * LightPalette.iconColors passes the same list.
     */
    val iconColors = UiStatusColor(
        Color(0xFFFFFFFF), Color(0xFF000000), Color(0xFFFFFFFF), Color(0xFF000000),
        Color(0xFFFFFFFF), Color(0xFF000000), Color(0xFF000000)
    )
    /**
     * Read through errorWidget. It matches LightPalette.dividerColors argument for argument.
     */
    val dividerColors = ErrorWidgetColor(
        Color(0xFFE60012), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF),
        Color(0xFF333333), Color(0xFFE60012)
    )

    // The colour groups of this palette under the names that AppColors takes them by.
    val common get() = themeColors
    /**
     * Each accessor is a getter with no backing field. It returns the group stored above, so every
     * read gives the same instance. Its type is inferred from that group, so changing a group's
     * class also changes the accessor's type.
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

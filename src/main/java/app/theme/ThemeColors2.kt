/*
 * Builds one fixed palette as a singleton: each property constructs one colour-group data class
 * from packed ARGB literals, and the get()-only aliases at the end return those same instances
 * under other names. The object is set up on first access, running the property initialisers once,
 * top to bottom, so every reader shares the same immutable groups. Some groups are filled by
 * parameter name and others by position. For positional groups the mapping from literal to field
 * rests entirely on the parameter order of that group's constructor.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Kotlin object: there is exactly one instance and no constructor arguments, so every caller sees
 * the same values.
 */
object ThemeColors2 {
    /**
     * Filled by position with nine colours, so argument n goes to the nth FooterColor parameter.
     * Since all nine arguments are Color, two same-typed parameters trading places in FooterColor
     * would still compile and silently swap colours. Literals above Int.MAX_VALUE, such as
     * 4279834905, select Color(Long), while smaller ones such as 855638016 select Color(Int); both
     * read the bits as 0xAARRGGBB.
     */
    val footerColor = FooterColor(
        Color(4279834905),
        Color(4294967295),
        Color(4294967295),
        Color(4293590845),
        Color(4284496895),
        Color(4293590845),
        Color(3979885839),
        Color(3976200192),
        Color(855638016)
    )
    /**
     * Passed by name, so this group does not depend on the parameter order of CalendarColors2, and
     * a renamed parameter fails to compile here instead of remapping. Several names repeat one
     * value as separate literals: icon, calendarBorder and buttonCircleBackground are all
     * 4291611852, so editing one leaves the other two unchanged.
     */
    val calendarColors2 = CalendarColors2(
        tabBg = Color(4294967295),
        tabTitle = Color(4284496895),
        yearTitle = Color(4294967295),
        black = Color(4278190080),
        icon = Color(4291611852),
        grid = Color(4294111986),
        tabNavi = Color(4293256677),
        iconBottom = Color(4294967295),
        yearText = Color(3003121664),
        gridText = Color(2147483648),
        gridRow = Color(4294967295),
        iconDropdown = Color(4281545523),
        success1 = Color(436207616),
        success2 = Color(218103808),
        dayNumber = Color(2164260863),
        dayText = Color(4281545523),
        weekRowText = Color(4293263378),
        faintText = Color(4279680284),
        textGray = Color(4286611584),
        textWeekday = Color(4293770562),
        boxShadow = Color(4281628326),
        cbBorder = Color(4294141799),
        cbGray = Color(4294932992),
        rowLine = Color(4294626512),
        cbSuccess = Color(436207616),
        cbSuccess2 = Color(4288256409),
        colorTitleFaint = Color(4289901234),
        calendarBorder = Color(4291611852),
        calendarDbrder = Color(4293256677),
        colorWidgetTitle = Color(4283256141),
        colorWidgetFaintText = Color(4284900966),
        bgWhite = Color(4294967295),
        bgWeekRowTitle = Color(4293263378),
        colorGray1 = Color(4281624796),
        colorBlack = Color(4278190080),
        textfieldTitle = Color(4281545523),
        colorTitleBlack60 = Color(4288256409),
        buttonCircleBackground = Color(4291611852),
        textfieldBorder = Color(4289901234),
        textfieldPlaceholder = Color(4284900966),
        colorTtems = Color(4294967295),
        textfieldBackground = Color(4293263378),
        buttonTopNavi = Color(436207616),
        footerBorder = Color(4281545523),
        footerTextfieldTitle = Color(4288256409),
        listBackground = Color(4281545523),
        listAllAccount = Color(4293263378),
        listMenuText = Color(4294967295),
        listBottonTxt = Color(4288256409),
        listBorder = Color(4293256677),
        dialogMinute = Color(3875536895),
        buttonBg = Color(4293263378),
        buttonBg2 = Color(4293263378),
        buttonText = Color(4289901234),
        headWorktimeBr = Color(1711276032),
        dropText = Color(4283256141)
    )

    /**
     * Eleven positional colours, matched to the LoadingColor parameters by order as in
     * footerColor. Its first entry repeats the first footerColor value, 4279834905, as an
     * independent literal, so changing one palette entry does not carry over to the other.
     */
    val loadingColor = LoadingColor(
        Color(4279834905),
        Color(4294967295),
        Color(2566914048),
        Color(4293590845),
        Color(4284769380),
        Color(4294967295),
        Color(4279834905),
        Color(4284496895),
        Color(2147483648),
        Color(2566914048),
        Color(452984831)
    )

    /**
     * Named again, forty-six arguments in all. winter and summer share 4279834905, and sceneName,
     * ring, tileHolo and placeholder share 1308622847, each written out separately, so a shared
     * change must be made at every name.
     */
    val calendarDayColor = CalendarDayColor(
        winter = Color(4279834905),
        rainy = Color(4284769380),
        dust = Color(4285200334),
        spring = Color(4294967295),
        summer = Color(4279834905),
        autumn = Color(4293590845),
        freeze = Color(2147483648),
        date = Color(4281545523),
        label = Color(4283256141),
        iconSun = Color(4294967295),
        body = Color(4288585374),
        boost = Color(2164260863),
        task = Color(4286611584),
        sceneName = Color(1308622847),
        sceneIcon = Color(4286611584),
        line = Color(4293590845),
        ring = Color(1308622847),
        tileHolo = Color(1308622847),
        numPlain = Color(4294967295),
        periodTitle = Color(4284496895),
        periodTime = Color(4293590845),
        helperText = Color(4293590845),
        modalTitle = Color(4294967295),
        fieldText = Color(2164260863),
        pickerCaption = Color(4283256141),
        lunchLabel = Color(4283256141),
        statusNone = Color(4286611584),
        mini = Color(4286611584),
        miniText = Color(2566914048),
        panel = Color(4293590845),
        detail = Color(4294967295),
        rowItem = Color(4293590845),
        chipLabel = Color(4294967295),
        weekCell = Color(4284769380),
        tooltip = Color(4293590845),
        pipBg = Color(4279900698),
        titleDate = Color(4279900698),
        iconLabel1 = Color(4293590845),
        iconLabel2 = Color(4293590845),
        hourLabel = Color(4284496895),
        hourOverlay = Color(4294967295),
        dayCell = Color(4294967295),
        selectedHighlight = Color(4293590845),
        typeLabel = Color(855638016),
        itemDefit = Color(4293590845),
        placeholder = Color(1308622847)
    )
    /**
     * Thirty-nine positional colours packed several to a row. The row breaks carry no meaning, so
     * finding the colour for the nth parameter means counting arguments across rows from the
     * first.
     */
    val calendarDetailColor = CalendarDetailColor(
        Color(4284496895), Color(4281545523), Color(4288256409), Color(4283256141),
        Color(3003121664), Color(4284496895), Color(4289901234), Color(4280004088), Color(4294208486),
        Color(4285123181), Color(4294967295), Color(4294111986), Color(4293256677), Color(4283256141),
        Color(4294967295), Color(4289901234), Color(4284496895), Color(4280004088), Color(4294208486),
        Color(4285123181), Color(4286611584), Color(4279900698), Color(1291845632), Color(4284496895),
        Color(4284496895), Color(4293590845), Color(4286611584), Color(4288256409), Color(4279900698),
        Color(4294111986), Color(4293590845), Color(4284496895), Color(4294967295), Color(4279900698),
        Color(4289901234), Color(4284496895), Color(4294967295), Color(4294967295), Color(4294967295)
    )

    /**
     * Twelve positional colours, taken in the parameter order of CalendarNotificationColor.
     */
    val calendarNotificationColor = CalendarNotificationColor(
        Color(4279834905),
        Color(4279900698),
        Color(3003121664),
        Color(4288256409),
        Color(4294967295),
        Color(4294111986),
        Color(4284496895),
        Color(4279900698),
        Color(4291611852),
        Color(4284496895),
        Color(4286611584),
        Color(4294967295)
    )

    /**
     * This call and uiStatusColor are the positional groups whose classes are shown. The
     * twenty-five arguments line up one-to-one with the SettingColor fields, so the first,
     * 4279834905, becomes commonBg and the last, Color(0), becomes commonBtnShadow with a zero
     * alpha byte. Adding a SettingColor field without a default stops this call compiling until a
     * colour is inserted at the matching position.
     */
    val settingColor = SettingColor(
        Color(4279834905),
        Color(4286611584),
        Color(1308622847),
        Color(2147483648),
        Color(4294967295),
        Color(4294967295),
        Color(1728053247),
        Color(4294967295),
        Color(4279900698),
        Color(4294967295),
        Color(4294967295),
        Color(4281545523),
        Color(4294967295),
        Color(4281545523),
        Color(4286611584),
        Color(4286611584),
        Color(4281545523),
        Color(4284769380),
        Color(4281545523),
        Color(1728053247),
        Color(4279834905),
        Color(4294967295),
        Color(4294967295),
        Color(4286611584),
        Color(0)
    )
    /**
     * Twenty-two positional colours for WidgetColor, four on the first row and five on each
     * following row except the last, which has three.
     */
    val widgetColor = WidgetColor(
        Color(4279834905), Color(1291845632), Color(3862115123), Color(4294967295),
        Color(4294967295), Color(4286611584), Color(2164260863), Color(4293590845), Color(4294967295),
        Color(4294908193), Color(4285879551), Color(4294967295), Color(4294967295), Color(4294967295),
        Color(872415231), Color(1308622847), Color(4279834905), Color(4294967295), Color(4284496895),
        Color(4294967295), Color(1308622847), Color(1728053247)
    )

    /**
     * The largest positional group, seventy-nine colours, stored under the name screenColor but
     * typed CalendarGridColor and exposed below as sequence. Counting positions is the only way to
     * tell which parameter a literal feeds, so insert or remove entries in step with the class.
     */
    val screenColor = CalendarGridColor(
        Color(4294967295), Color(4284496895), Color(4284496895), Color(1073741824),
        Color(4293263378), Color(4294967295), Color(4294967295), Color(4293263378), Color(4294967295),
        Color(4281545523), Color(855638016), Color(4294967295), Color(4293263378), Color(4294967295),
        Color(4293263378), Color(4294967295), Color(4294967295), Color(3875536895), Color(4281545523),
        Color(4293256677), Color(4281545523), Color(4293263378), Color(4294967295), Color(2566914048),
        Color(4294967295), Color(4281545523), Color(4294967295), Color(4294967295), Color(4294967295),
        Color(4294967295), Color(4286735360), Color(4294967295), Color(4294967295), Color(4280421632),
        Color(4294967295), Color(4293273615), Color(4278190080), Color(4279807326), Color(4278236160),
        Color(4284496895), Color(4293343613), Color(4294962688), Color(4294967295), Color(4294967295),
        Color(4294967295), Color(4294967295), Color(4294967295), Color(4294967295), Color(4280421632),
        Color(4281545523), Color(4293263378), Color(4294967295), Color(4294967295), Color(4293273615),
        Color(4278190080), Color(4279807326), Color(4278236160), Color(4284496895), Color(4293343613),
        Color(4280421632), Color(4294967295), Color(4281545523), Color(4293263378), Color(4294967295),
        Color(4293263378), Color(4291611852), Color(4294967295), Color(4294967295), Color(4281545523),
        Color(4286611584), Color(4278190080), Color(4293263378), Color(436207616), Color(4294967295),
        Color(4294967295), Color(4293263378), Color(4294967295), Color(4294967295), Color(4293263378)
    )

    /**
     * Despite its name this builds a CalendarColor and is exposed below as calendar. It takes
     * fifty-seven positional arguments, so the ordering rule of footerColor applies.
     */
    val buttonColors = CalendarColor(
        Color(4279834905), Color(4284769380), Color(4284769380), Color(4294967295),
        Color(1711276032), Color(4283256141), Color(452984831), Color(452984831), Color(4294967295),
        Color(4289643587), Color(1711276032), Color(4293590845), Color(4283256141), Color(1291845632),
        Color(4294967295), Color(4293590845), Color(4288585374), Color(4283256141), Color(4294924382),
        Color(4294924382), Color(4284496895), Color(4281545523), Color(4289643587), Color(4278190080),
        Color(4278190080), Color(4294967295), Color(4288256409), Color(4284496895), Color(4293590845),
        Color(4278190080), Color(4294967295), Color(4294967295), Color(4293590845), Color(4293590845),
        Color(4293590845), Color(4294967295), Color(4284900966), Color(4284900966), Color(4294967295),
        Color(4294967295), Color(4288585374), Color(4293590845), Color(2164260863), Color(2164260863),
        Color(4294940496), Color(4294967295), Color(4284496895), Color(4294967295), Color(4294967295),
        Color(4294967295), Color(4281545523), Color(4288585374), Color(4293590845), Color(4294967295),
        Color(4279834905), Color(4294967295), Color(4281545523)
    )

    /**
     * Six positional colours; the trailing comma after the last argument is valid Kotlin and adds
     * no parameter.
     */
    val errorWidgetColor = ErrorWidgetColor(
        Color(4293263378),
        Color(4294967295),
        Color(4294967295),
        Color(4294967295),
        Color(4281545523),
        Color(4293263378),
    )

    /**
     * Positional against the shown UiStatusColor, in the order timeW, timeB, indicatorW,
     * indicatorB, iconsW, iconsB, notch. So every field ending in W gets the value marked white,
     * and every field ending in B, plus notch, gets the value marked 黒.
     */
    val uiStatusColor = UiStatusColor(
        Color(4294967295), // white
        Color(4278190080), // 黒
        Color(4294967295), // white
        Color(4278190080), // 黒
        Color(4294967295),
        Color(4278190080),
        Color(4278190080),
    )

    // The colour groups of this palette under the names that AppColors takes them by.
    val common get() = calendarColors2
    /**
     * Each alias is a getter with no backing field. It returns the instance already built above on
     * every read, so no copy is made and no second group exists.
     */
    val errorWidget get() = errorWidgetColor
    /**
     * Alias names do not follow the property names: sequence reads screenColor, a
     * CalendarGridColor. Go by the property type when deciding which group to edit.
     */
    val sequence get() = screenColor
    val uiStatus get() = uiStatusColor
    val loading get() = loadingColor
    val footer get() = footerColor
    /**
     * home reads calendarDayColor, so colours reached through home are edited in the
     * calendarDayColor block.
     */
    val home get() = calendarDayColor
    /**
     * calendar reads buttonColors, a CalendarColor, while calendarDetail and calendarNotification
     * read the groups with matching names.
     */
    val calendar get() = buttonColors
    val calendarDetail get() = calendarDetailColor
    val calendarNotification get() = calendarNotificationColor
    val setting get() = settingColor
    val widget get() = widgetColor
}

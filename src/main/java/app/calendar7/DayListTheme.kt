/*
 * Gathers palette colours and paragraph styles into small holders that the day list reads by role.
 * Each extension getter builds a new holder on every read from the current AppColors or
 * AppTypography, so nothing is cached.
 */
package app.calendar7

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.AppColors
import app.theme2.AppTypography

/**
 * The colour and type roles that the day list (EventList.kt) reads from the theme by name
 * (AppTheme.colors.surface/content, AppTheme.typography.regular/bold.body), taken from this
 * theme's common palette and paragraph styles.
 */
internal class DayListSurfaceColors(val background: Color, val divider: Color, val icon: Color)

internal class DayListContentColors(
    val emptyMessageText: Color,
    val buttonBackground: Color,
    val buttonText: Color,
    val dateHeaderText: Color,
    val sectionTitleText: Color,
)

internal class DayListBodyStyles(val small: TextStyle, val medium: TextStyle, val large: TextStyle)

internal class DayListTypeWeight(val body: DayListBodyStyles)

/**
 * Background, divider and icon colours, each taken from the common palette.
 */
internal val AppColors.surface: DayListSurfaceColors
    get() = DayListSurfaceColors(background = common.bgWhite, divider = common.rowLine, icon = common.icon)

internal val AppColors.content: DayListContentColors
    get() = DayListContentColors(
        emptyMessageText = common.textGray,
        buttonBackground = common.buttonCircleBackground,
        buttonText = common.colorBlack,
        dateHeaderText = common.dayText,
        sectionTitleText = common.colorTitleBlack60,
    )

/**
 * Holds the regular paragraph styles at small, medium and large sizes, the same three sizes bold
 * uses.
 */
internal val AppTypography.regular: DayListTypeWeight
    get() = DayListTypeWeight(DayListBodyStyles(paragraph.reg.sm, paragraph.reg.md, paragraph.reg.lg))

internal val AppTypography.bold: DayListTypeWeight
    get() = DayListTypeWeight(DayListBodyStyles(paragraph.bold.sm, paragraph.bold.md, paragraph.bold.lg))

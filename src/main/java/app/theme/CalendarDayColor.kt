package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The home screen colour group of a theme (AppColors.home). 46 colours, in the order the
 * palettes pass them.
 */
@Immutable
public data class CalendarDayColor(
public val winter : Color,
public val rainy : Color,
public val dust : Color,
public val spring : Color,
public val summer : Color,
public val autumn : Color,
public val freeze : Color,
public val date : Color,
public val label : Color,
public val iconSun : Color,
public val body : Color,
public val boost : Color,
public val task : Color,
public val sceneName : Color,
public val sceneIcon : Color,
public val line : Color,
public val ring : Color,
public val tileHolo : Color,
public val numPlain : Color,
public val periodTitle : Color,
public val periodTime : Color,
public val helperText : Color,
public val modalTitle : Color,
public val fieldText : Color,
public val pickerCaption : Color,
public val lunchLabel : Color,
public val statusNone : Color,
public val mini : Color,
public val miniText : Color,
public val panel : Color,
public val detail : Color,
public val rowItem : Color,
public val chipLabel : Color,
public val weekCell : Color,
public val tooltip : Color,
public val pipBg : Color,
public val titleDate : Color,
public val iconLabel1 : Color,
public val iconLabel2 : Color,
public val hourLabel : Color,
public val hourOverlay : Color,
public val dayCell : Color,
public val selectedHighlight : Color,
public val typeLabel : Color,
public val itemDefit : Color,
public val placeholder : Color,
)

/*
 * Picks a widget item's background from its plate color. A known color gets a circular emoji
 * drawable, and anything else gets the rounded-top background.
 */
package app.calendar11

import com.jaldavan.aquavast.R
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import background.circleBackground
import app.widget.WidgetBackgrounds
import app.widget2.WidgetColorSchema
import java.util.TreeMap

/**
 * The case-insensitive order lets hex keys match regardless of letter case.
 */
val lightColorIcons = TreeMap<String, Int>(String.CASE_INSENSITIVE_ORDER).apply {
  put("#16a04b80", R.drawable.emoji_birthday)
}
val darkColorIcons = TreeMap<String, Int>(String.CASE_INSENSITIVE_ORDER).apply {
  put("#00511f40", R.drawable.emoji_birthday_clear)
}

@Composable
fun GlanceModifier.iconModifier(
  style: WidgetColorSchema
): GlanceModifier {
  // A null plate color skips both lookups. The dark map is checked before the light map.
  val icon = style.backgroundPlateColor?.let { darkColorIcons[it] ?: lightColorIcons[it] }
  return if (icon != null) this.circleBackground(icon)
  else WidgetBackgrounds.roundedTopBackground(this)
}

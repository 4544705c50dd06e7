/*
 * Describes the footer's colours as nine named Compose colour values: background, icon, current
 * bar, badge parts, two grade colours and shadow.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public data class FooterColor(
public val bg : Color,
public val icon : Color,
public val currentBar : Color,
public val badge : Color,
public val bgBadge : Color,
public val textBadge : Color,
public val gradeTop : Color,
public val gradeBottom : Color,
public val shadow : Color,
)

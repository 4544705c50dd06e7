/*
 * Describes the colours for one error widget as six named Compose colour values, marked @Immutable
 * so Compose can treat instances as stable.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public data class ErrorWidgetColor(
public val bg : Color,
public val bgBox : Color,
public val text : Color,
public val textLabel : Color,
public val unusedBgLabel : Color,
public val textBtn : Color,
)

/*
 * Describes the loading screens' colours as eleven named Compose colour values, covering common
 * background, load bar, button, pull-to-refresh and load area.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public data class LoadingColor(
public val commonBg : Color,
public val commonUnusedText : Color,
public val loadbarUnusedBg : Color,
public val loadbarUnusedIndicator : Color,
public val loadbarUnusedText : Color,
public val btnUnusedBg : Color,
public val btnUnusedText : Color,
public val pullToRefreshIcon : Color,
public val pullToRefreshBg : Color,
public val commonUnusedBgContents : Color,
public val commonLoadArea : Color,
)

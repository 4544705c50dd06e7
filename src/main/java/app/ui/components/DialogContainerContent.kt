/*
 * Lays out a scrollable dialog as an optional header, a body and a button footer, stacked in a
 * column capped at the container scope's maximum content height. The shared ScrollState ties the
 * edges to the body. While the body can scroll back, the header shows an animated shadow and its
 * divider turns transparent. While the body can scroll forward, the footer does the same. So each
 * edge shows either a divider or a shadow, never both. The caller must attach this same
 * ScrollState to the body's scrolling, or these flags never change.
 */
package app.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.modifier.dropShadow as coloredShadow
import app.theme.ColorPalette.lightShadow as DialogShadowColor
import app.theme2.AppStyleProvider.LocalAppComponentStyle as LocalDialogColors
import app.ui.components.Divider as DialogDivider

class DialogContainerContent(
  val icon: (@Composable () -> Unit)?,
  val secondaryContent: @Composable ColumnScope.() -> Unit,
  val scrollState: ScrollState,
  val buttons: @Composable () -> Unit
) {
  @Composable operator fun invoke(scope: DialogContainerScope) {
    // The actual Dialog Content
    Column(
      modifier = Modifier.heightIn(max = scope.maxContentHeight)
    ) {
      // Header, shadowed once the body has been scrolled
      if (icon != null) {
        // Animating the color fades the shadow in as the body leaves its top, instead of snapping
        // it on.
        val headerShadow = animateColorAsState(
          if (scrollState.canScrollBackward) DialogShadowColor else Color.Transparent
        )
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .coloredShadow(color = headerShadow.value, blurRadius = 14.dp, offsetX = 0.dp, offsetY = 0.dp)
            .background(LocalDialogColors.current.modalContainerColor, RectangleShape)
        ) {
          icon()
        }
        // The divider shows only when the body rests at its top, exactly when the header shadow is
        // transparent.
        DialogDivider(
          color = if (scrollState.canScrollBackward) Color.Transparent else LocalDialogColors.current.dialog.dividerColor
        )
      }
      
      // Actual Body
      secondaryContent()
      
      // Buttons, shadowed while the body can still scroll further
      val footerShadow = animateColorAsState(
        if (scrollState.canScrollForward) DialogShadowColor else Color.Transparent
      )
      // The divider shows only when the body is scrolled to its end. In every other position, the
      // footer shadow takes its place.
      DialogDivider(
        color = if (scrollState.canScrollForward) Color.Transparent else LocalDialogColors.current.dialog.dividerColor
      )
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .coloredShadow(color = footerShadow.value, blurRadius = 14.dp, offsetX = 0.dp, offsetY = 0.dp)
          .background(LocalDialogColors.current.modalContainerColor, RectangleShape),
        contentAlignment = Alignment.Center
      ) {
        buttons()
      }
    }
  }
}

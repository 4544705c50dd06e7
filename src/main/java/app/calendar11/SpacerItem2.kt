/*
 * Supplies a fixed-height vertical gap as a lazy-list item block.
 */
package app.calendar11

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height

class SpacerItem2(
  val spacing: Float
) : @Composable LazyItemScope.() -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    // The spacing float is read as dp, so 8f yields an 8 dp gap.
    Spacer(
      modifier = GlanceModifier.height(spacing.dp)
    )
  }
}

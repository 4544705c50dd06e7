/*
 * Returns a composable that draws each SectionItemState as a PlaybackSlider with the given
 * expanded flag and section state.
 */
package app.contentdetail

import androidx.compose.runtime.Composable
import ui.components.SectionItemState
import ui.components.SectionState

@Composable
internal fun StillImageSectionContent2(expanded: Boolean, sectionState: SectionState): @Composable (SectionItemState) -> Unit = {
  PlaybackSlider(it, expanded, sectionState)
}

/*
 * Renders the floating header for a magazine section. It reads the section's news flag and
 * movie-player visibility and hands them to ContentDetailHeader, together with a remembered
 * SessionStore, the caller's full-screen and close callbacks, and a fixed false.
 */
package app.contentdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun FloatingButtonSection3(
        floatingButtonSectionModifier: Modifier,
        magazineSection: ContentUiModel.MagazineSectionUiModel,
        visibleState: MutableState<Boolean>,
        sectionState: StateSetter,
        onPageChanged: (page: Int, isPageChangeByUser: Boolean) -> Unit,
        onTap: () -> Unit,
        onFullScreenToggle: (isFullScreenEnter: Boolean) -> Unit,
        onClose: () -> Unit,
    ) {
        val isNews = magazineSection.content.isNews
        val isMoviePlayerVisible = magazineSection.isMoviePlayerVisible
        // The SessionStore is rebuilt only when one of these four keys changes, so recompositions
        // with the same state holders and callbacks reuse one instance.
        val onEnterFullScreen = remember(visibleState, sectionState, onPageChanged, onTap) {
            SessionStore(onTap, visibleState, sectionState, onPageChanged)
        }
        ContentDetailHeader(isNews, onEnterFullScreen,
            onFullScreenToggle, onClose, floatingButtonSectionModifier, false, isMoviePlayerVisible)
    }

/*
 * Holds the content detail page's UI state in a data class of read-only properties. By default the
 * page is paused, has no content model and no share text or icon, and has no reload pending.
 */
package app.contentdetail

import android.net.Uri
import app.content.playback.PageSelection

data class ContentDetailPageUiState(
    val closeRequiredOnError: Boolean = false,
    val needReloadWebUrl: Boolean = false,
    val needReloadMovie: Boolean = false,
    val needReloadImageContent: Boolean = false,
    val magazinePageReloadRequest: PageSelection = PageSelection.NoOp,
    val uiModel: ContentUiModel? = null,
    val isPaused: Boolean = true,
    val shareText: String? = null,
    val shareIconUri: Uri? = null
)

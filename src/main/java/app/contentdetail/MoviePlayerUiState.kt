/*
 * Parcelable holder of whether the movie player is in full screen.
 */
package app.contentdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoviePlayerUiState(val isFullScreen: Boolean) : Parcelable

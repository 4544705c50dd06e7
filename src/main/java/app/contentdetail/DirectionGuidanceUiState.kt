/*
 * Parcelable visibility and enabled flags for direction guidance, hidden but enabled by default.
 */
package app.contentdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectionGuidanceUiState(val isVisible: Boolean = false, val isEnabled: Boolean = true) : Parcelable

/*
 * A Parcelable singleton navigation result that carries no data.
 */
package app.nav.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data object EmptyNavigationResult : Parcelable

/*
 * Wraps a spot's String in its own serializable, parcelable inline type.
 */
package schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
@Parcelize
value class SpotId(val value: String) : Parcelable

/*
 * Wraps a string as a distinct id type that serializes and parcels.
 */
package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@JvmInline
value class ImpressionKey(val value: String) : Parcelable

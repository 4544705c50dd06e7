/*
 * Wraps an icon id string as a parcelable, serializable inline value class.
 */
package schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@JvmInline
@Serializable
value class UserEventIconId(val id: String) : Parcelable {
    override fun toString(): String = "UserEventIconId(id=$id)"
}

/*
 * Wraps a user calendar event's String id in a distinct inline type. This keeps it from being
 * passed where another String is expected.
 */
package schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
@Parcelize
value class UserCalendarEventId(val value: String) : Parcelable {
    /**
     * Prints the wrapped value inside a fixed label rather than the bare string.
     */
    override fun toString(): String {
        return "UserCalendarEvenId(value=$value)"
    }
}

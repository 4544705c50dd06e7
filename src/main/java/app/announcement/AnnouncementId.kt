package app.announcement

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Usually held as the bare String at runtime; Parcelize adds the Parcelable support.
 */
@JvmInline
@Parcelize
value class AnnouncementId(
        val value: String
) : Parcelable {
    companion object {
        /** The id's text form, as OpenAction's variants print it. */
        fun describe(id: AnnouncementId): String = id.toString()
    }
}

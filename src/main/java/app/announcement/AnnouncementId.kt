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
) : Parcelable

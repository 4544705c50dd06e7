/*
 * References either an event schedule group or a single event schedule by id, and both can be
 * parceled and serialized with kotlinx.serialization.
 */
package app.content2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName values are written as the polymorphic type discriminator, so changing one breaks
 * decoding of data already encoded.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.core.model.content.LinkEventSchedule")
sealed interface LinkEventSchedule : Parcelable {
    @Serializable
    @SerialName("com.jaldavan.aquavast.core.model.content.LinkEventSchedule.EventScheduleGroup")
    @Parcelize
    data class EventScheduleGroup(
        val id: String,
    ) : LinkEventSchedule, Parcelable

    @Serializable
    @SerialName("com.jaldavan.aquavast.core.model.content.LinkEventSchedule.SingleEventSchedule")
    @Parcelize
    data class SingleEventSchedule(
        val id: String,
    ) : LinkEventSchedule, Parcelable
}

/*
 * Serializes GetEventSchedules, which is made of a required "user_basic_info" object and a
 * required "calendars" list of GetEventSchedulesCalendarsInner entries. The decode loop assigns
 * each field by index, tracks its presence in the seen0 bitmask, and throws a missing-field error
 * unless both are present. The list serializer lives in the companion's childSerializers array and
 * is reused, through unchecked casts, by deserialize, serialize and childSerializers(). It refers
 * directly to the nested serializer object of GetEventSchedulesCalendarsInner, so that object
 * decodes each calendar entry, and it in turn needs a contextual LocalDate serializer.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.net.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = GetEventSchedules.GetEventSchedulesSerializer::class)
data class GetEventSchedules(
    @SerialName("user_basic_info")
    val userBasicInfo: UserBasicInfo,
    val calendars: List<GetEventSchedulesCalendarsInner>,
) {
    public object GetEventSchedulesSerializer : GeneratedSerializer<GetEventSchedules> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jaldavan.aquavast.data.net.model.GetEventSchedules", this, 2).apply {
            // Both entries are required (false). Throughout this serializer, index 0 is
            // user_basic_info and index 1 is calendars.
            addElement("user_basic_info", false)
            addElement("calendars", false)
        }

        override fun deserialize(decoder: Decoder): GetEventSchedules = decoder.decodeStructure(descriptor) {
            var userBasicInfo: UserBasicInfo? = null
            var calendars: List<GetEventSchedulesCalendarsInner>? = null
            // seen0 holds bit 1 for user_basic_info and bit 2 for calendars, so a complete object
            // ends with seen0 = 3.
            var seen0 = 0
            var index: Int
            while (true) {
                index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break
                    0 -> {
                        userBasicInfo = decodeSerializableElement(descriptor, 0, UserBasicInfo.serializer(), userBasicInfo)
                        seen0 = seen0 or 1
                    }
                    1 -> {
                        // An empty "calendars" array still sets bit 2, so an empty list is
                        // accepted and only an absent key fails.
                        calendars = decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<GetEventSchedulesCalendarsInner>>, calendars)
                        seen0 = seen0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Both fields are required
            if ((seen0 and 3) != 3) throwMissingFieldException(seen0, 3, descriptor)
            GetEventSchedules(
                userBasicInfo = userBasicInfo!!,
                calendars = calendars!!,
            )
        }

        override fun serialize(encoder: Encoder, value: GetEventSchedules): Unit = encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, UserBasicInfo.serializer(), value.userBasicInfo)
            // Both fields are always written, even when calendars is empty.
            encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<GetEventSchedulesCalendarsInner>>, value.calendars)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            UserBasicInfo.serializer(),
            childSerializers[1]!!,
        )
    }

    public companion object {
        /**
         * Index 0 is null because that element uses UserBasicInfo.serializer() directly. The casts
         * rely on slot 1 staying a list serializer of GetEventSchedulesCalendarsInner.
         */
        private val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(GetEventSchedulesCalendarsInner.GetEventSchedulesCalendarsInnerSerializer),
        )
    }
}

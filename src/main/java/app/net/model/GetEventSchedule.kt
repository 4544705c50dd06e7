/*
 * Converts GetEventSchedule, a required "user_basic_info" object plus a required "event_schedule"
 * object, to and from a serial format with a custom serializer object. Decoding reads element
 * indexes until the decoder returns -1. It hands each value to the nested type's own serializer
 * and sets one bit in seen0 for each field seen. After the loop, a missing field raises a
 * missing-field error before the constructor, so the non-null assertions on the locals only run
 * once both fields were read. Encoding always emits both fields in descriptor order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.net.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = GetEventSchedule.GetEventScheduleSerializer::class)
data class GetEventSchedule(
    @SerialName("user_basic_info")
    val userBasicInfo: UserBasicInfo,
    @SerialName("event_schedule")
    val eventSchedule: UserEventSchedule,
) {
    public object GetEventScheduleSerializer : GeneratedSerializer<GetEventSchedule> {
        /**
         * The element order here (0 user_basic_info, 1 event_schedule) must match the index
         * branches in deserialize and the order of childSerializers().
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jaldavan.aquavast.data.net.model.GetEventSchedule", this, 2).apply {
            addElement("user_basic_info", false)
            addElement("event_schedule", false)
        }

        override fun deserialize(decoder: Decoder): GetEventSchedule = decoder.decodeStructure(descriptor) {
            var userBasicInfo: UserBasicInfo? = null
            var eventSchedule: UserEventSchedule? = null
            // Example: input with only "user_basic_info" leaves seen0 = 1. Since 1 and 3 gives 1,
            // throwMissingFieldException reports event_schedule as absent.
            var seen0 = 0
            var index: Int
            while (true) {
                index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break
                    0 -> {
                        // If the key appears twice, the assignment keeps the result of the later
                        // read.
                        userBasicInfo = decodeSerializableElement(descriptor, 0, UserBasicInfo.serializer(), userBasicInfo)
                        seen0 = seen0 or 1
                    }
                    1 -> {
                        eventSchedule = decodeSerializableElement(descriptor, 1, UserEventSchedule.serializer(), eventSchedule)
                        seen0 = seen0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Both fields are required
            if ((seen0 and 3) != 3) throwMissingFieldException(seen0, 3, descriptor)
            GetEventSchedule(
                userBasicInfo = userBasicInfo!!,
                eventSchedule = eventSchedule!!,
            )
        }

        override fun serialize(encoder: Encoder, value: GetEventSchedule): Unit = encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, UserBasicInfo.serializer(), value.userBasicInfo)
            encodeSerializableElement(descriptor, 1, UserEventSchedule.serializer(), value.eventSchedule)
        }

        /**
         * Lists the two nested serializers in index order. Nothing else in this serializer object
         * calls it.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            UserBasicInfo.serializer(),
            UserEventSchedule.serializer(),
        )
    }
}

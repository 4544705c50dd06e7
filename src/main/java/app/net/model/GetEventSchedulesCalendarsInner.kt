/*
 * Maps one calendar day, GetEventSchedulesCalendarsInner, to and from a structure with three
 * required keys: "date", "event_schedules" and "holiday". The date uses a ContextualSerializer for
 * java.time.LocalDate, so the serializer actually used is looked up in the format's serializers
 * module at run time. Without a registered LocalDate serializer, encoding and decoding the date
 * fail. The companion's childSerializers array holds that contextual serializer and the list
 * serializer, and deserialize, serialize and childSerializers() all read from it. Decoding tracks
 * the three keys in the seen0 bitmask and throws a missing-field error unless all three are
 * present.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.net.model

import java.time.LocalDate
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = GetEventSchedulesCalendarsInner.GetEventSchedulesCalendarsInnerSerializer::class)
data class GetEventSchedulesCalendarsInner(
    val date: LocalDate,
    @SerialName("event_schedules")
    val eventSchedules: List<UserEventSchedule>,
    val holiday: String,
) {
    public object GetEventSchedulesCalendarsInnerSerializer : GeneratedSerializer<GetEventSchedulesCalendarsInner> {
        /**
         * There are three required elements: index 0 is date, 1 is event_schedules and 2 is
         * holiday. This is the same order as the when branches and childSerializers().
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jaldavan.aquavast.data.net.model.GetEventSchedulesCalendarsInner", this, 3).apply {
            addElement("date", false)
            addElement("event_schedules", false)
            addElement("holiday", false)
        }

        override fun deserialize(decoder: Decoder): GetEventSchedulesCalendarsInner = decoder.decodeStructure(descriptor) {
            var date: LocalDate? = null
            var eventSchedules: List<UserEventSchedule>? = null
            var holiday: String? = null
            // Bits 1, 2 and 4 stand for date, event_schedules and holiday, so all three present
            // gives 7.
            var seen0 = 0
            var index: Int
            while (true) {
                index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break
                    0 -> {
                        // The cast holds because slot 0 is the contextual LocalDate serializer.
                        // The textual form of the date depends on whichever serializer is
                        // registered in the module.
                        date = decodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<LocalDate>, date)
                        seen0 = seen0 or 1
                    }
                    1 -> {
                        eventSchedules = decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<UserEventSchedule>>, eventSchedules)
                        seen0 = seen0 or 2
                    }
                    2 -> {
                        // holiday is decoded as a non-null string, so the key must carry a string
                        // value. An absent key is caught by the mask check after the loop.
                        holiday = decodeStringElement(descriptor, 2)
                        seen0 = seen0 or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // All three fields are required
            if ((seen0 and 7) != 7) throwMissingFieldException(seen0, 7, descriptor)
            // Example: input with "date" and "holiday" but no "event_schedules" ends with seen0 =
            // 5. Since 5 and 7 gives 5, the preceding check has already thrown before this
            // constructor.
            GetEventSchedulesCalendarsInner(
                date = date!!,
                eventSchedules = eventSchedules!!,
                holiday = holiday!!,
            )
        }

        override fun serialize(encoder: Encoder, value: GetEventSchedulesCalendarsInner): Unit = encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<LocalDate>, value.date)
            encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<UserEventSchedule>>, value.eventSchedules)
            // holiday is always written as a string element, even when it is empty.
            encodeStringElement(descriptor, 2, value.holiday)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            childSerializers[0]!!,
            childSerializers[1]!!,
            StringSerializer,
        )
    }

    public companion object {
        /**
         * Index 2 is null because holiday uses StringSerializer directly. With the null fallback,
         * no default LocalDate serializer is used when the module lacks one.
         */
        private val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ContextualSerializer(LocalDate::class, null, emptyArray()),
            ListSerializer(UserEventSchedule.serializer()),
            null,
        )
    }
}

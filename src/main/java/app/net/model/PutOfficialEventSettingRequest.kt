/*
 * Models a settings request made of five optional Boolean flags and one optional nested
 * PutCalendarSettingRequest, all defaulting to null. Its hand-written serializer treats every
 * element as optional and nullable. serialize leaves out a null element unless the format asks for
 * defaults to be encoded, and deserialize leaves any absent element at null instead of failing.
 * The descriptor's element order fixes the indices 0 to 5 that serialize, deserialize and
 * childSerializers share. toString prints every property in declaration order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.net.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * 公式イベント設定更新リクエスト
 */
@Serializable(with = PutOfficialEventSettingRequest.PutOfficialEventSettingSerializer::class)
data class PutOfficialEventSettingRequest(
    val nintendoDirectEnabled: Boolean? = null,
    val nintendoSwitchOnlineEnabled: Boolean? = null,
    val inGameEventSetting: PutCalendarSettingRequest? = null,
    val newReleaseEnabled: Boolean? = null,
    val personalizedEnabled: Boolean? = null,
    val otherEventEnabled: Boolean? = null
) {
    /**
     * Builds the text by string concatenation, so a null property appears as the word null. The
     * label matches the serial name in the descriptor rather than the class name.
     */
    override fun toString(): String =
        "PutSettingCalendarRequestOfficialEventSetting(nintendoDirectEnabled=" + nintendoDirectEnabled +
            ", nintendoSwitchOnlineEnabled=" + nintendoSwitchOnlineEnabled + ", inGameEventSetting=" + inGameEventSetting +
            ", newReleaseEnabled=" + newReleaseEnabled + ", personalizedEnabled=" + personalizedEnabled +
            ", otherEventEnabled=" + otherEventEnabled + ")"

    /**
     * GeneratedSerializer needs the internal-API opt-in. Implementing it also lets formats ask for
     * the element serializers through childSerializers.
     */
    @OptIn(InternalSerializationApi::class)
    object PutOfficialEventSettingSerializer : GeneratedSerializer<PutOfficialEventSettingRequest> {
        /**
         * isOptional allows every element to be missing from input, which matches the
         * constructor's null defaults. The serial name is fixed here and does not need to match
         * the Kotlin class name.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jaldavan.aquavast.data.net.model.PutSettingCalendarRequestOfficialEventSetting") {
            element("nintendo_direct_enabled", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("nintendo_switch_online_enabled", Boolean.serializer().nullable.descriptor, isOptional = true)
            // The nested element uses the descriptor of a nullable wrapper around
            // PutCalendarSettingRequestSerializer, so null is a legal value there.
            element("in_game_event_setting", PutCalendarSettingRequest.PutCalendarSettingRequestSerializer.nullable.descriptor, isOptional = true)
            element("new_release_enabled", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("personalized_enabled", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("other_event_enabled", Boolean.serializer().nullable.descriptor, isOptional = true)
        }

        /**
         * Unlike the required-field serializers, this decoder keeps no record of which elements
         * arrived, so any missing element simply stays null. Example: input holding only
         * new_release_enabled = false yields a request whose other five properties are null.
         */
        override fun deserialize(decoder: Decoder): PutOfficialEventSettingRequest {
            return decoder.decodeStructure(descriptor) {
                var nintendoDirectEnabled: Boolean? = null
                var nintendoSwitchOnlineEnabled: Boolean? = null
                var inGameEventSetting: PutCalendarSettingRequest? = null
                var newReleaseEnabled: Boolean? = null
                var personalizedEnabled: Boolean? = null
                var otherEventEnabled: Boolean? = null

                loop@ while (true) {
                    // DECODE_DONE ends the loop once the structure is exhausted. An index above 5
                    // is not defined by the descriptor and throws UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        // Each value is read through decodeNullableSerializableElement with the
                        // previous value passed along. An explicit null in the input is stored as
                        // null, and a repeated key either replaces the earlier value or is merged
                        // with it, depending on the format.
                        0 -> nintendoDirectEnabled = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = Boolean.serializer().nullable,
                            previousValue = nintendoDirectEnabled
                        )

                        1 -> nintendoSwitchOnlineEnabled = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = Boolean.serializer().nullable,
                            previousValue = nintendoSwitchOnlineEnabled
                        )

                        2 -> inGameEventSetting = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = PutCalendarSettingRequest.PutCalendarSettingRequestSerializer,
                            previousValue = inGameEventSetting
                        )

                        3 -> newReleaseEnabled = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = Boolean.serializer().nullable,
                            previousValue = newReleaseEnabled
                        )

                        4 -> personalizedEnabled = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 4,
                            deserializer = Boolean.serializer().nullable,
                            previousValue = personalizedEnabled
                        )

                        5 -> otherEventEnabled = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 5,
                            deserializer = Boolean.serializer().nullable,
                            previousValue = otherEventEnabled
                        )

                        else -> throw UnknownFieldException(index)
                    }
                }

                // Named arguments tie each local to its property, so this call does not depend on
                // parameter order.
                PutOfficialEventSettingRequest(
                    nintendoDirectEnabled = nintendoDirectEnabled,
                    nintendoSwitchOnlineEnabled = nintendoSwitchOnlineEnabled,
                    inGameEventSetting = inGameEventSetting,
                    newReleaseEnabled = newReleaseEnabled,
                    personalizedEnabled = personalizedEnabled,
                    otherEventEnabled = otherEventEnabled
                )
            }
        }

        /**
         * Writes each element when the format's shouldEncodeElementDefault says defaults should be
         * encoded, or when the value is not null. Example: with defaults not encoded and only
         * otherEventEnabled = true, the output holds just other_event_enabled. With defaults
         * encoded, all six keys appear and the unset ones carry null.
         */
        override fun serialize(encoder: Encoder, value: PutOfficialEventSettingRequest) {
            encoder.encodeStructure(descriptor) {
                if (shouldEncodeElementDefault(descriptor, 0) || value.nintendoDirectEnabled != null) {
                    encodeNullableSerializableElement(
                        descriptor,
                        0,
                        Boolean.serializer().nullable,
                        value.nintendoDirectEnabled
                    )
                }
                if (shouldEncodeElementDefault(descriptor, 1) || value.nintendoSwitchOnlineEnabled != null) {
                    encodeNullableSerializableElement(
                        descriptor,
                        1,
                        Boolean.serializer().nullable,
                        value.nintendoSwitchOnlineEnabled
                    )
                }
                // A non-null nested value is written as a nested structure by
                // PutCalendarSettingRequestSerializer. A null one reaches this call only when the
                // format encodes defaults.
                if (shouldEncodeElementDefault(descriptor, 2) || value.inGameEventSetting != null) {
                    encodeNullableSerializableElement(
                        descriptor,
                        2,
                        PutCalendarSettingRequest.PutCalendarSettingRequestSerializer,
                        value.inGameEventSetting
                    )
                }
                if (shouldEncodeElementDefault(descriptor, 3) || value.newReleaseEnabled != null) {
                    encodeNullableSerializableElement(
                        descriptor,
                        3,
                        Boolean.serializer().nullable,
                        value.newReleaseEnabled
                    )
                }
                if (shouldEncodeElementDefault(descriptor, 4) || value.personalizedEnabled != null) {
                    encodeNullableSerializableElement(
                        descriptor,
                        4,
                        Boolean.serializer().nullable,
                        value.personalizedEnabled
                    )
                }
                if (shouldEncodeElementDefault(descriptor, 5) || value.otherEventEnabled != null) {
                    encodeNullableSerializableElement(
                        descriptor,
                        5,
                        Boolean.serializer().nullable,
                        value.otherEventEnabled
                    )
                }
            }
        }

        /**
         * Returns nullable serializers in descriptor index order, matching the nullable
         * descriptors declared for each element.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            PutCalendarSettingRequest.PutCalendarSettingRequestSerializer.nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable
        )
    }

    companion object {
    }
}

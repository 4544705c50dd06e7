/*
 * Wraps a single required "code" string in SpotActivationMethodCode and converts it to and from a
 * serial structure with a custom serializer object. Decoding reads element indexes until -1, takes
 * the string at index 0, and throws a missing-field error if "code" never appeared. Encoding
 * always writes the string.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.net.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SpotActivationMethodCode.SpotActivationMethodCodeSerializer::class)
data class SpotActivationMethodCode(
    val code: String,
) {
    public object SpotActivationMethodCodeSerializer : GeneratedSerializer<SpotActivationMethodCode> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jaldavan.aquavast.data.net.model.SpotActivationMethodCode", this, 1).apply {
            // The single element is required, and with descriptor size 1, index 0 is the only
            // valid position.
            addElement("code", false)
        }

        override fun deserialize(decoder: Decoder): SpotActivationMethodCode = decoder.decodeStructure(descriptor) {
            var code: String? = null
            // Only bit 1 is used. An empty object ends with seen0 = 0, so the check after the loop
            // throws.
            var seen0 = 0
            var index: Int
            while (true) {
                index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break
                    0 -> {
                        // A repeated "code" key overwrites the earlier value. An empty string
                        // counts as present.
                        code = decodeStringElement(descriptor, 0)
                        seen0 = seen0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The required field must have been read
            if ((seen0 and 1) != 1) throwMissingFieldException(seen0, 1, descriptor)
            SpotActivationMethodCode(
                code = code!!,
            )
        }

        override fun serialize(encoder: Encoder, value: SpotActivationMethodCode): Unit = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.code)
        }

        /**
         * Holds only the plain string serializer, matching the one element.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer,
        )
    }
}

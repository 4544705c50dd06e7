/*
 * Converts SpotActivationMethodGps, a required pair of latitude and longitude doubles, to and from
 * a serial structure with a custom serializer object. Decoding reads each coordinate by index as a
 * primitive double and records it in the seen0 bitmask. It throws a missing-field error unless
 * both coordinates were read, and it applies no range check to either value. Encoding always
 * writes both coordinates in order.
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
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SpotActivationMethodGps.SpotActivationMethodGpsSerializer::class)
data class SpotActivationMethodGps(
    val latitude: Double,
    val longitude: Double,
) {
    public object SpotActivationMethodGpsSerializer : GeneratedSerializer<SpotActivationMethodGps> {
        /**
         * Index 0 is latitude and index 1 is longitude, and both are required.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jaldavan.aquavast.data.net.model.SpotActivationMethodGps", this, 2).apply {
            addElement("latitude", false)
            addElement("longitude", false)
        }

        override fun deserialize(decoder: Decoder): SpotActivationMethodGps = decoder.decodeStructure(descriptor) {
            // Starting at 0.0 instead of null lets the locals be primitive doubles. Since 0.0 is a
            // valid reading, seen0, not the value, shows whether a coordinate arrived.
            var latitude = 0.0
            var longitude = 0.0
            var seen0 = 0
            var index: Int
            while (true) {
                index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break
                    0 -> {
                        latitude = decodeDoubleElement(descriptor, 0)
                        // Example: a latitude of 35.0 with no longitude gives seen0 = 1. Since 1
                        // and 3 gives 1, the check after the loop throws for longitude.
                        seen0 = seen0 or 1
                    }
                    1 -> {
                        longitude = decodeDoubleElement(descriptor, 1)
                        seen0 = seen0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Both coordinates are required
            if ((seen0 and 3) != 3) throwMissingFieldException(seen0, 3, descriptor)
            // Unlike the object-valued models, no non-null assertions are needed, because these
            // locals are never null.
            SpotActivationMethodGps(
                latitude = latitude,
                longitude = longitude,
            )
        }

        override fun serialize(encoder: Encoder, value: SpotActivationMethodGps): Unit = encoder.encodeStructure(descriptor) {
            encodeDoubleElement(descriptor, 0, value.latitude)
            encodeDoubleElement(descriptor, 1, value.longitude)
        }

        /**
         * Uses DoubleSerializer for both indexes, matching the descriptor.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            DoubleSerializer,
            DoubleSerializer,
        )
    }
}

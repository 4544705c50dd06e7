/*
 * Maps a structure with two optional string keys, "prev_content_id" and "next_content_id", to and
 * from GetContentSeriesInfo through a custom serializer object. Decoding asks the decoder for
 * element indexes until it reports the end. It stores each value in a local and builds the data
 * class once the loop stops, so any key left out stays null. Encoding writes a key only when it
 * holds a value or the format asks for defaults, so a null id is normally omitted from the output.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.net.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = GetContentSeriesInfo.GetContentSeriesInfoSerializer::class)
data class GetContentSeriesInfo(
    @SerialName("prev_content_id")
    val prevContentId: String? = null,
    @SerialName("next_content_id")
    val nextContentId: String? = null,
) {
    public object GetContentSeriesInfoSerializer : GeneratedSerializer<GetContentSeriesInfo> {
        /**
         * The element count 2 fixes the index order that deserialize and serialize share: 0 is
         * prev_content_id and 1 is next_content_id. The true flag marks each element as optional,
         * so a missing key raises no error.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jaldavan.aquavast.data.net.model.GetContentSeriesInfo", this, 2).apply {
            addElement("prev_content_id", true)
            addElement("next_content_id", true)
        }

        override fun deserialize(decoder: Decoder): GetContentSeriesInfo = decoder.decodeStructure(descriptor) {
            var prevContentId: String? = null
            var nextContentId: String? = null
            var index: Int
            while (true) {
                // decodeElementIndex returns -1 when the structure ends. Any index other than 0 or
                // 1 means the descriptor and the when branches disagree, and it throws
                // UnknownFieldException.
                index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break
                    0 -> {
                        // Nullable decoding lets a null value in the input through as null, which
                        // is the same result as the key being absent.
                        prevContentId = decodeNullableSerializableElement(descriptor, 0, StringSerializer, prevContentId)
                    }
                    1 -> {
                        nextContentId = decodeNullableSerializableElement(descriptor, 1, StringSerializer, nextContentId)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            GetContentSeriesInfo(
                prevContentId,
                nextContentId,
            )
        }

        override fun serialize(encoder: Encoder, value: GetContentSeriesInfo): Unit = encoder.encodeStructure(descriptor) {
            // Example: with prevContentId = null and a format that does not encode defaults, index
            // 0 is skipped entirely. Meanwhile nextContentId = "b" is written under
            // next_content_id.
            if (shouldEncodeElementDefault(descriptor, 0) || value.prevContentId != null) {
                encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.prevContentId)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.nextContentId != null) {
                encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.nextContentId)
            }
        }

        /**
         * Lists the nullable string serializer for both indexes, in the same order as the
         * descriptor.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }
}

/*
 * Holds two Boolean flags and two strings, smgmTopUrl and smgmCookieToken, with a hand-written
 * serializer that maps them to snake_case keys at the fixed indices 0 to 3. serialize always
 * writes all four elements. deserialize accepts them in any order, records which ones arrived in a
 * four-bit mask, and throws unless all four were read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.net.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Binds the class to ContentSmgmSerializer, so the four keys and the required-field rule come only
 * from that object.
 */
@Serializable(ContentSmgm.ContentSmgmSerializer::class)
data class ContentSmgm(
    val isTrailer: Boolean,
    val isPoster: Boolean,
    val smgmTopUrl: String,
    val smgmCookieToken: String
) {
    @OptIn(InternalSerializationApi::class)
    object ContentSmgmSerializer : GeneratedSerializer<ContentSmgm> {
        /**
         * Element positions 0 to 3 here are the indices used by serialize, deserialize and
         * childSerializers, so any reordering must be made in all three.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jaldavan.aquavast.data.net.model.ContentSmgm") {
            element<Boolean>("is_trailer")
            element<Boolean>("is_poster")
            element<String>("smgm_top_url")
            element<String>("smgm_cookie_token")
        }

        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ContentSmgm) =
            encoder.encodeStructure(descriptor) {
                encodeBooleanElement(descriptor, 0, value.isTrailer)
                encodeBooleanElement(descriptor, 1, value.isPoster)
                encodeStringElement(descriptor, 2, value.smgmTopUrl)
                encodeStringElement(descriptor, 3, value.smgmCookieToken)
            }

        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder) = decoder.decodeStructure(descriptor) {
            var isTrailer: Boolean = false
            var isPoster: Boolean = false
            var smgmTopUrl: String = ""
            var smgmCookieToken: String = ""
            // Each element read sets the bit for its index, and 0xf means bits 0 to 3 are all set.
            // Example: input lacking smgm_cookie_token ends with seen = 0x7, so
            // throwMissingFieldException is called.
            var seen = 0
            loop@ while (true) {
                // The decoder returns -1 once the structure has no more elements. Any index above
                // 3 throws UnknownFieldException.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break@loop
                    0 -> isTrailer = decodeBooleanElement(descriptor, index)
                    1 -> isPoster = decodeBooleanElement(descriptor, index)
                    2 -> smgmTopUrl = decodeStringElement(descriptor, index)
                    3 -> smgmCookieToken = decodeStringElement(descriptor, index)
                    else -> throw UnknownFieldException(index)
                }
                seen = seen or (1 shl index)
            }
            // All four fields are required
            if (seen != 0xf) throwMissingFieldException(seen, 0xf, descriptor)
            ContentSmgm(
                isTrailer,
                isPoster,
                smgmTopUrl,
                smgmCookieToken
            )
        }

        /**
         * Lists the element serializers in the descriptor's index order: two Booleans, then two
         * strings.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    companion object {
    }
}

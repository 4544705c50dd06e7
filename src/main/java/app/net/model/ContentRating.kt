/*
 * Holds a content rating's icon URLs, icon sizes and two string lists, and serializes it with a
 * hand-written serializer that maps each property to a snake_case key. The serializer's descriptor
 * fixes sixteen element indices. serialize writes every property at its index, and
 * childSerializers lists the element serializers in that same index order. deserialize reads
 * elements in whatever order the decoder returns them and throws if any of the sixteen is missing.
 * The file-level suppression removes the visibility errors raised when library-internal helpers
 * such as throwMissingFieldException are called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.net.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The annotation sends every serialization of this class through ContentRatingSerializer, so the
 * keys and the required-field rule come only from that object.
 */
@Serializable(with = ContentRating.ContentRatingSerializer::class)
data class ContentRating(
    val iconUrl: String,
    val iconUrlHeight: Long,
    val iconUrlWidth: Long,
    val contentsDescriptors: List<String>,
    val interactiveElements: List<String>,
    val iconUrlForMovieOrImageContent: String,
    val iconUrlForMovieOrImageContentHeight: Long,
    val iconUrlForMovieOrImageContentWidth: Long,
    val iconUrlForMovieContent: String,
    val iconUrlForMovieContentSizeRatio: Long,
    val iconUrlForMovieContentSizeHeight: Long,
    val iconUrlForMovieContentSizeWidth: Long,
    val iconUrlForImageContent: String,
    val iconUrlForImageContentSizeHeight: Long,
    val iconUrlForImageContentSizeWidth: Long,
    val iconBorderWidth: Long
) {
    /**
     * GeneratedSerializer belongs to the library's internal serialization API, so implementing it
     * needs this opt-in.
     */
    @OptIn(InternalSerializationApi::class)
    object ContentRatingSerializer : GeneratedSerializer<ContentRating> {
        /**
         * Element order here defines the indices 0 to 15 that serialize, deserialize and
         * childSerializers all rely on. Inserting or reordering an element shifts every later
         * index, and the change must be made in all three.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jaldavan.aquavast.data.net.model.ContentRating") {
            element<String>("icon_url")
            element<Long>("icon_url_height")
            element<Long>("icon_url_width")
            // Both list elements use the descriptor of a list-of-strings serializer, so formats
            // treat them as arrays of strings rather than as primitives.
            element("contents_descriptors", ListSerializer(String.serializer()).descriptor)
            element("interactive_elements", ListSerializer(String.serializer()).descriptor)
            element<String>("icon_url_for_movie_or_image_content")
            element<Long>("icon_url_for_movie_or_image_content_height")
            element<Long>("icon_url_for_movie_or_image_content_width")
            element<String>("icon_url_for_movie_content")
            element<Long>("icon_url_for_movie_content_size_ratio")
            element<Long>("icon_url_for_movie_content_size_height")
            element<Long>("icon_url_for_movie_content_size_width")
            element<String>("icon_url_for_image_content")
            element<Long>("icon_url_for_image_content_size_height")
            element<Long>("icon_url_for_image_content_size_width")
            element<Long>("icon_border_width")
        }

        /**
         * Writes all sixteen elements with no conditions, so encoded output always holds every
         * key. Each call's index must equal that element's position in the descriptor.
         */
        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ContentRating) =
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.iconUrl)
                encodeLongElement(descriptor, 1, value.iconUrlHeight)
                encodeLongElement(descriptor, 2, value.iconUrlWidth)
                encodeSerializableElement(descriptor, 3, ListSerializer(String.serializer()), value.contentsDescriptors)
                encodeSerializableElement(descriptor, 4, ListSerializer(String.serializer()), value.interactiveElements)
                encodeStringElement(descriptor, 5, value.iconUrlForMovieOrImageContent)
                encodeLongElement(descriptor, 6, value.iconUrlForMovieOrImageContentHeight)
                encodeLongElement(descriptor, 7, value.iconUrlForMovieOrImageContentWidth)
                encodeStringElement(descriptor, 8, value.iconUrlForMovieContent)
                encodeLongElement(descriptor, 9, value.iconUrlForMovieContentSizeRatio)
                encodeLongElement(descriptor, 10, value.iconUrlForMovieContentSizeHeight)
                encodeLongElement(descriptor, 11, value.iconUrlForMovieContentSizeWidth)
                encodeStringElement(descriptor, 12, value.iconUrlForImageContent)
                encodeLongElement(descriptor, 13, value.iconUrlForImageContentSizeHeight)
                encodeLongElement(descriptor, 14, value.iconUrlForImageContentSizeWidth)
                encodeLongElement(descriptor, 15, value.iconBorderWidth)
            }

        /**
         * Reads element indices until the decoder reports completion. Each value goes into a local
         * and its index is recorded in a bit mask. The instance is built only if every bit ends up
         * set.
         */
        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder) = decoder.decodeStructure(descriptor) {
            // These starting values are placeholders. The required-field check below throws for
            // any input that leaves one of them unassigned, so no placeholder reaches the result.
            var iconUrl: String = ""
            var iconUrlHeight: Long = 0L
            var iconUrlWidth: Long = 0L
            var contentsDescriptors: List<String> = emptyList()
            var interactiveElements: List<String> = emptyList()
            var iconUrlForMovieOrImageContent: String = ""
            var iconUrlForMovieOrImageContentHeight: Long = 0L
            var iconUrlForMovieOrImageContentWidth: Long = 0L
            var iconUrlForMovieContent: String = ""
            var iconUrlForMovieContentSizeRatio: Long = 0L
            var iconUrlForMovieContentSizeHeight: Long = 0L
            var iconUrlForMovieContentSizeWidth: Long = 0L
            var iconUrlForImageContent: String = ""
            var iconUrlForImageContentSizeHeight: Long = 0L
            var iconUrlForImageContentSizeWidth: Long = 0L
            var iconBorderWidth: Long = 0L
            // Bit i of seen is set once element i has been read. A repeated key sets the same bit
            // again, and for scalar elements the later value replaces the earlier one.
            var seen = 0
            loop@ while (true) {
                val index = decodeElementIndex(descriptor)
                // An index of -1 (CompositeDecoder.DECODE_DONE) means no elements remain. Any
                // index outside 0 to 15 is not defined by the descriptor and throws
                // UnknownFieldException.
                when (index) {
                    -1 -> break@loop
                    0 -> iconUrl = decodeStringElement(descriptor, index)
                    1 -> iconUrlHeight = decodeLongElement(descriptor, index)
                    2 -> iconUrlWidth = decodeLongElement(descriptor, index)
                    // The list read so far is passed as previousValue, which lets a format that
                    // supports merging combine a repeated element with the earlier one.
                    3 -> contentsDescriptors = decodeSerializableElement(descriptor, index, ListSerializer(String.serializer()), contentsDescriptors)
                    4 -> interactiveElements = decodeSerializableElement(descriptor, index, ListSerializer(String.serializer()), interactiveElements)
                    5 -> iconUrlForMovieOrImageContent = decodeStringElement(descriptor, index)
                    6 -> iconUrlForMovieOrImageContentHeight = decodeLongElement(descriptor, index)
                    7 -> iconUrlForMovieOrImageContentWidth = decodeLongElement(descriptor, index)
                    8 -> iconUrlForMovieContent = decodeStringElement(descriptor, index)
                    9 -> iconUrlForMovieContentSizeRatio = decodeLongElement(descriptor, index)
                    10 -> iconUrlForMovieContentSizeHeight = decodeLongElement(descriptor, index)
                    11 -> iconUrlForMovieContentSizeWidth = decodeLongElement(descriptor, index)
                    12 -> iconUrlForImageContent = decodeStringElement(descriptor, index)
                    13 -> iconUrlForImageContentSizeHeight = decodeLongElement(descriptor, index)
                    14 -> iconUrlForImageContentSizeWidth = decodeLongElement(descriptor, index)
                    15 -> iconBorderWidth = decodeLongElement(descriptor, index)
                    else -> throw UnknownFieldException(index)
                }
                // The shift only ever sees indices 0 to 15, because every other value has already
                // broken out of the loop or thrown. Example: input with every key except
                // icon_border_width leaves bit 15 clear, so seen ends as 0x7fff instead of 0xffff
                // and the check below throws.
                seen = seen or (1 shl index)
            }
            // All sixteen fields are required
            if (seen != 0xffff) throwMissingFieldException(seen, 0xffff, descriptor)
            // Arguments are passed by position, so their order must follow the property order of
            // the class.
            ContentRating(
                iconUrl,
                iconUrlHeight,
                iconUrlWidth,
                contentsDescriptors,
                interactiveElements,
                iconUrlForMovieOrImageContent,
                iconUrlForMovieOrImageContentHeight,
                iconUrlForMovieOrImageContentWidth,
                iconUrlForMovieContent,
                iconUrlForMovieContentSizeRatio,
                iconUrlForMovieContentSizeHeight,
                iconUrlForMovieContentSizeWidth,
                iconUrlForImageContent,
                iconUrlForImageContentSizeHeight,
                iconUrlForImageContentSizeWidth,
                iconBorderWidth
            )
        }

        /**
         * Returns the element serializers in descriptor index order. The list entries match the
         * list-of-strings serializer used when those elements are encoded and decoded.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            Long.serializer(),
            Long.serializer(),
            ListSerializer(String.serializer()),
            ListSerializer(String.serializer()),
            String.serializer(),
            Long.serializer(),
            Long.serializer(),
            String.serializer(),
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
            String.serializer(),
            Long.serializer(),
            Long.serializer(),
            Long.serializer()
        )
    }

    companion object {
    }
}

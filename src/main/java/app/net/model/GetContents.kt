/*
 * Reads and writes GetContents, which pairs a required "user_basic_info" object with a required
 * "contents" list of UserContent, through a custom serializer object. deserialize walks the
 * element indexes and records each key in the seen0 bitmask. It fails with a missing-field error
 * unless both bits are set before the constructor runs. The list serializer is built once in the
 * companion's childSerializers array and shared by deserialize, serialize and childSerializers().
 * Slot 1 must therefore stay a ListSerializer of UserContent for the unchecked casts to hold.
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

@Serializable(with = GetContents.GetContentsSerializer::class)
data class GetContents(
    @SerialName("user_basic_info")
    val userBasicInfo: UserBasicInfo,
    val contents: List<UserContent>,
) {
    public object GetContentsSerializer : GeneratedSerializer<GetContents> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jaldavan.aquavast.data.net.model.GetContents", this, 2).apply {
            // false marks each element as required, and the seen0 mask check after the decode loop
            // enforces it.
            addElement("user_basic_info", false)
            addElement("contents", false)
        }

        override fun deserialize(decoder: Decoder): GetContents = decoder.decodeStructure(descriptor) {
            var userBasicInfo: UserBasicInfo? = null
            var contents: List<UserContent>? = null
            // Bit 1 stands for index 0 and bit 2 for index 1. Example: if only "contents" is
            // present, seen0 = 2, and 2 and 3 gives 2, not 3, so decoding throws.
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
                        // The cast is unchecked. It holds only because companion slot 1 is
                        // ListSerializer(UserContent.serializer()).
                        contents = decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<UserContent>>, contents)
                        seen0 = seen0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Both fields are required
            if ((seen0 and 3) != 3) throwMissingFieldException(seen0, 3, descriptor)
            GetContents(
                userBasicInfo = userBasicInfo!!,
                contents = contents!!,
            )
        }

        override fun serialize(encoder: Encoder, value: GetContents): Unit = encoder.encodeStructure(descriptor) {
            // Both fields are always written in descriptor order, since neither has a default.
            encodeSerializableElement(descriptor, 0, UserBasicInfo.serializer(), value.userBasicInfo)
            encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<UserContent>>, value.contents)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            UserBasicInfo.serializer(),
            childSerializers[1]!!,
        )
    }

    public companion object {
        /**
         * Slot 0 is null and is never read, because index 0 uses UserBasicInfo.serializer()
         * directly.
         */
        private val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(UserContent.serializer()),
        )
    }
}

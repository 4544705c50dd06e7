/*
 * Describes a right with an id, display name, group id and two long bounds, availableFrom and
 * expiresAt. It is serialized by a hand-written GeneratedSerializer. The file-level suppression
 * lets that serializer reach kotlinx internals, namely PluginGeneratedSerialDescriptor and
 * throwMissingFieldException. Decoding accepts the five elements in any order, records each one in
 * a bitmask and rejects input that lacks any of them. Encoding always writes the elements in
 * descriptor order, 0 to 4.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nintendo.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The constructor order (availableFrom, expiresAt, id, displayName, rightGroupId) differs from the
 * serial order (id, displayName, rightGroupId, availableFrom, expiresAt). Any new field must be
 * placed correctly in both orders.
 */
@Serializable(with = Right.RightSerializer::class)
class Right(
    val availableFrom: Long,
    val expiresAt: Long,
    val id: String,
    val displayName: String,
    val rightGroupId: String
) {
    /**
     * Compares all five fields; hashCode below uses the same five fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Right) return false

        if (id != other.id) return false
        if (displayName != other.displayName) return false
        if (rightGroupId != other.rightGroupId) return false
        if (availableFrom != other.availableFrom) return false
        if (expiresAt != other.expiresAt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + rightGroupId.hashCode()
        result = 31 * result + availableFrom.hashCode()
        result = 31 * result + expiresAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "Right(id=$id, displayName=$displayName, rightGroupId=$rightGroupId, availableFrom=$availableFrom, expiresAt=$expiresAt)"
    }

    companion object {
    }

    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    object RightSerializer : GeneratedSerializer<Right> {
        /**
         * Declares five elements whose indices 0 to 4 must match the when branches, serialize and
         * childSerializers. Passing false marks each element as required rather than optional.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.jaldavan.aquavast.core.model.Right",
            Right.RightSerializer,
            5
        ).apply {
            addElement("id", false)
            addElement("displayName", false)
            addElement("rightGroupId", false)
            addElement("availableFrom", false)
            addElement("expiresAt", false)
        }
        override fun deserialize(decoder: Decoder): Right {
            return decoder.decodeStructure(descriptor) {
                // Bit n is set once element n has been read. The mask is the only record of which
                // fields actually appeared, since availableFrom and expiresAt start at 0.
                var seen = 0
                var id: String? = null
                var displayName: String? = null
                var rightGroupId: String? = null
                var availableFrom = 0L
                var expiresAt = 0L

                var running = true
                while (running) {
                    // Indices come back in the order the input lists its fields. DECODE_DONE ends
                    // the loop, and any index outside 0 to 4 throws UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> running = false
                        0 -> {
                            id = decodeStringElement(descriptor, 0)
                            seen = seen or 0x01
                        }
                        1 -> {
                            displayName = decodeStringElement(descriptor, 1)
                            seen = seen or 0x02
                        }
                        2 -> {
                            rightGroupId = decodeStringElement(descriptor, 2)
                            seen = seen or 0x04
                        }
                        3 -> {
                            availableFrom = decodeLongElement(descriptor, 3)
                            seen = seen or 0x08
                        }
                        4 -> {
                            expiresAt = decodeLongElement(descriptor, 4)
                            seen = seen or 0x10
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                // All five fields are required
                if ((seen and 0x1f) != 0x1f) {
                    throwMissingFieldException(seen, 0x1f, descriptor)
                }
                // Passing the mask check means bits 0 to 2 were set, so the three strings were
                // assigned and the !! operators do not throw. The arguments are reordered into
                // constructor order.
                Right(availableFrom, expiresAt, id!!, displayName!!, rightGroupId!!)
            }
        }

        override fun serialize(encoder: Encoder, value: Right) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.id)
                encodeStringElement(descriptor, 1, value.displayName)
                encodeStringElement(descriptor, 2, value.rightGroupId)
                encodeLongElement(descriptor, 3, value.availableFrom)
                encodeLongElement(descriptor, 4, value.expiresAt)
            }
        }

        /**
         * Element serializers, in descriptor index order.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(
                String.serializer(),
                String.serializer(),
                String.serializer(),
                Long.serializer(),
                Long.serializer()
            )
    }
}

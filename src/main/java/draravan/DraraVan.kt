/*
 * Serializable record holding an id, a list of content ids and an update time. Each field keeps
 * its Kotlin name on the wire, and updatedAt is encoded through InstantSerializer.
 */
package draravan

import analytics.DraraVanId
import app.serializers.InstantSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DraraVan(
  @SerialName("id")
  val id: DraraVanId,
  @SerialName("nonExtraContentIdList")
  val nonExtraContentIdList: List<String>,
  @SerialName("updatedAt")
  @Serializable(InstantSerializer::class)
  val updatedAt: Instant,
)

/*
 * Decodes the spots key into a list of AppDtoDetail, aliased here as Spot.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.net.model.AppDtoDetail as Spot

@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.Spots")
data class Spots constructor(@SerialName("spots") val spots: List<Spot>)

package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A spot check-in with the code the app read, sent under the way it was read. One of the two is
 * sent; the other is left out of the body.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.PutSpotRequest")
data class PutSpotRequest(
    @SerialName("qrcode") val qrcode: SpotActivationMethodCode? = null,
    @SerialName("gps") val gps: SpotActivationMethodCode? = null,
)

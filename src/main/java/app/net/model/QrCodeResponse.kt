/*
 * Carries a QR code parameter string and its expiredAt Long, both required; toString prints the
 * serial-style name and the full parameter.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GetSettingQrResponse")
data class QrCodeResponse(
    @SerialName("qr_code_param")
    val qrCodeParam: String,
    @SerialName("expired_at")
    val expiredAt: Long,
) {
    override fun toString(): String =
        "GetSettingQrResponse(qrCodeParam=$qrCodeParam, expiredAt=$expiredAt)"

    companion object
}

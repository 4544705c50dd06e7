/*
 * Holds a QR code parameter and its expiry time.
 */
package app.content2

data class QrCode(
    val expiredAt: Long,
    val qrCodeParam: String,
) {
    /**
     * Hashes both fields, which keeps it consistent with the generated equals.
     */
    override fun hashCode(): Int = qrCodeParam.hashCode() * 31 + expiredAt.hashCode()

    override fun toString(): String = "QrCode(qrCodeParam=$qrCodeParam, expiredAt=$expiredAt)"
}

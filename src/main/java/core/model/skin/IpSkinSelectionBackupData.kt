package core.model.skin

import app.nintendo.model.CharacterType
import kotlinx.serialization.Serializable

/**
 * One account's IP skin settings, kept in the backup preferences store while another account is
 * signed in, so that they can be restored when that account signs in again.
 * [randomIpSkinUpdatedDate] is an ISO zoned date-time, or "" when none was stored.
 */
@Serializable
data class IpSkinSelectionBackupData(
    val userId: String,
    val skinIp: CharacterType,
    val isRandomIpSkinEnabled: Boolean,
    val isIpSkinSelectCompleted: Boolean,
    val randomIpSkinUpdatedDate: String,
)

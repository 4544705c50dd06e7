/*
 * Maintenance details carried in ApiError's error_extra; each field defaults to null when absent.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorExtra(
    @SerialName("maintenance_message") val maintenanceMessage: String? = null,
    @SerialName("maintenance_endtime") val maintenanceEndtime: Long? = null,
)

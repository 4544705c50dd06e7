/*
 * Serializable entry naming a dependency and its license file names, read from license_file_names.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LicenseReportItem(
    val name: String,
    val dependency: String,
    @SerialName("license_file_names")
    val licenseFileNames: List<String>,
)

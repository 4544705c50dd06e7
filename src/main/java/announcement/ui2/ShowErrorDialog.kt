/*
 * Serializable web message, tagged showErrorDialog, carrying an error type and an optional
 * description.
 */
package announcement.ui2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("showErrorDialog")
data class ShowErrorDialog(
    val errorType: String,
    val errorDescription: String? = null
) : MethodMessage()

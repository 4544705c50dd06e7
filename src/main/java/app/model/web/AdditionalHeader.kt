package app.model.web

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A request header that a web page is to add to its own calls to the backend. */
@Serializable
@SerialName("com.jaldavan.aquavast.core.model.web.AdditionalHeader")
data class AdditionalHeader(
    val name: String,
    val value: String,
)

package app.model.web

import kotlinx.serialization.Serializable

/** An HTTP header that a web page is to add to its own requests, handed over by the JS bridge. */
@Serializable
data class AdditionalHeader(
    val name: String,
    val value: String,
)

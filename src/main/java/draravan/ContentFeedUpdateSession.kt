package draravan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a content feed update session, including a list of content IDs.
 *
 * @property contentIds The content IDs of the session.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.analytics.session.ContentFeedUpdateSession")
data class ContentFeedUpdateSession(val contentIds: List<String>)

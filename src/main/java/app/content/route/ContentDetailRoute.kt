/*
 * Describes the content-detail destination through a route pattern and a matching web URL pattern,
 * each with one path placeholder and four query placeholders, custom argument types for the list
 * and session values, and two builders that produce links. The builders JSON-encode the list and
 * the session. The argument types decode that same JSON when the navigation library parses a link,
 * then keep the values in a Bundle. The object's result key is the route pattern itself.
 */
package app.content.route

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import draravan.ContentImpressionSession
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.nav.result.KeyedNavResult
import analytics.ContentType

object ContentDetailRoute : KeyedNavResult {
    const val contentDetailPattern =
        "content_detail/{target_content_id}?" +
            "id_list={id_list}&" +
            "content_imp_session={content_imp_session}&" +
            "navigated_from={navigated_from}&" +
            "previous_screen={previous_screen}"

    /**
     * Uses the same placeholders as the route pattern, so an absolute web link maps onto the same
     * arguments.
     */
    const val contentDetailWebUrlPattern =
        "https://content.example/content_detail/{target_content_id}?" +
            "id_list={id_list}&" +
            "content_imp_session={content_imp_session}&" +
            "navigated_from={navigated_from}&" +
            "previous_screen={previous_screen}"

    /**
     * The link text holds a JSON array, so ["7","8"] parses to the two ids. In the Bundle the list
     * is stored as an ArrayList, which is why put copies it first.
     */
    val stringListArg = object : NavType<List<String>>(isNullableAllowed = true) {
        override fun get(bundle: Bundle, key: String): List<String>? {
            return bundle.getStringArrayList(key)
        }

        override fun parseValue(value: String): List<String> {
            return Json.decodeFromString(ListSerializer(String.serializer()), value)
        }

        override fun put(bundle: Bundle, key: String, value: List<String>) {
            val array = ArrayList<String>()
            value.toCollection(array)
            bundle.putStringArrayList(key, array)
        }
    }

    /**
     * Decodes the session from JSON in the link but stores it in the Bundle as a Parcelable, which
     * get reads back through BundleCompat.
     */
    val parcelableArg = object : NavType<ContentImpressionSession>(isNullableAllowed = true) {
        override fun get(bundle: Bundle, key: String): ContentImpressionSession? {
            return BundleCompat.getParcelable(bundle, key, ContentImpressionSession::class.java)
        }

        override fun parseValue(value: String): ContentImpressionSession {
            return Json.decodeFromString(ContentImpressionSession.serializer(), value)
        }

        override fun put(bundle: Bundle, key: String, value: ContentImpressionSession) {
            bundle.putParcelable(key, value)
        }
    }

    /**
     * Produces an absolute link on the web host: the path is content_detail/<contentId> and
     * navigated_from is the enum name. id_list is added only when the list is non-null and
     * non-empty, and the builder percent-encodes its JSON value.
     */
    fun buildContentDetailUri(
        contentId: String,
        contentType: ContentType,
        nextContents: List<String>?,
    ): String {
        return Uri.parse("https://content.example").buildUpon()
            .appendPath("content_detail")
            .appendPath(contentId)
            .appendQueryParameter("navigated_from", contentType.name)
            .apply {
                if (nextContents?.isNotEmpty() == true) {
                    appendQueryParameter(
                        "id_list",
                        Json.encodeToString(ListSerializer(String.serializer()), nextContents)
                    )
                }
            }
            .build()
            .toString()
    }

    /**
     * Produces a relative link that matches the route pattern, for example
     * content_detail/42?navigated_from=LINK. Each null argument is left out, but an empty idList
     * is still written as [].
     */
    fun buildContentDetailUriWithDefaults(
        targetContentId: String,
        idList: List<String>? = null,
        contentImpSession: ContentImpressionSession? = null,
        navigatedFrom: ContentType?,
        previousScreen: ContentCategory? = null,
    ): String {
        return Uri.Builder().apply {
            path("content_detail")
            appendPath(targetContentId)
            idList?.let {
                appendQueryParameter(
                    "id_list",
                    Json.encodeToString(ListSerializer(String.serializer()), it)
                )
            }
            contentImpSession?.let {
                appendQueryParameter(
                    "content_imp_session",
                    Json.encodeToString(ContentImpressionSession.serializer(), it)
                )
            }
            navigatedFrom?.let {
                appendQueryParameter(
                    "navigated_from",
                    it.name
                )
            }
            previousScreen?.let {
                appendQueryParameter(
                    "previous_screen",
                    it.name
                )
            }
        }.build().toString()
    }

    override val key: String get() = contentDetailPattern

    override fun equals(other: Any?): Boolean = other is ContentDetailRoute

    override fun hashCode(): Int = -905323198

    override fun toString(): String = "ContentDetail"
}

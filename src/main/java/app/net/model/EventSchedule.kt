/*
 * Holds one schedule entry that kotlinx.serialization reads from or writes to JSON, mapping
 * snake_case keys onto Kotlin properties. Every field except the last two must appear in the
 * input, and those two become null when absent.
 */
package app.net.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.EventSchedule")
data class EventSchedule(
    @Required
    val id: String,
    @Required
    @SerialName("started_at")
    val startedAt: Long,
    @Required
    @SerialName("ended_at")
    val endedAt: Long,
    @Required
    @SerialName("all_day")
    val allDay: Boolean,
    @Required
    val name: String,
    @Required
    @SerialName("icon_url")
    val iconUrl: String,
    @Required
    @SerialName("category_name")
    val categoryName: String?,
    @Required
    val memo: String,
    @Required
    @SerialName("link_content_id")
    val linkContentId: String,
    @Required
    @SerialName("link_spot_id")
    val linkSpotId: String,
    @Required
    @SerialName("is_display_home_view")
    val isDisplayHomeView: Boolean,
    @Required
    @SerialName("is_other_event")
    val isOtherEvent: Boolean,
    @Required
    @SerialName("large_category")
    val largeCategory: String,
    @Required
    @SerialName("is_undefined_ended_at")
    val isUndefinedEndedAt: Boolean,
    @Required
    @SerialName("is_middle_day")
    val isMiddleDay: Boolean,
    @SerialName("nintendo_music_url")
    val nintendoMusicUrl: String? = null,
    @SerialName("memo_segments")
    val memoSegments: List<MemoSegment>? = null
)

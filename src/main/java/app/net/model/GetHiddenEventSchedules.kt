/*
 * Maps JSON keys user_basic_info, event_schedules and exist_next_page onto camelCase properties.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so any absent key fails decoding.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GetHiddenEventSchedules")
data class GetHiddenEventSchedules constructor(
    @SerialName("user_basic_info") val userBasicInfo: UserBasicInfo,
    @SerialName("event_schedules") val eventSchedules: List<UserEventSchedule>,
    @SerialName("exist_next_page") val existNextPage: Boolean
)

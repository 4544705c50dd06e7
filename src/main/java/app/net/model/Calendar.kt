/*
 * Describes a calendar entry decoded with kotlinx.serialization: a nested CalendarDate, numeric
 * type and position codes, a colour string, and paired URL and asset-id strings for an animation
 * and a thumbnail.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every listed JSON key must be present, and the Long codes stay raw
 * numbers with no mapping here.
 */
@Serializable
data class Calendar(
    @SerialName("id") val id: String,
    @SerialName("skin_ip") val skinIp: Long,
    @SerialName("animation_type") val animationType: Long,
    @SerialName("date") val date: CalendarDate,
    @SerialName("repeat_type") val repeatType: Long,
    @SerialName("date_position") val datePosition: Long,
    @SerialName("date_direction") val dateDirection: Long,
    @SerialName("date_color") val dateColor: String,
    @SerialName("animation_url") val animationUrl: String,
    @SerialName("animation_asset_id") val animationAssetId: String,
    @SerialName("thumbnail_url") val thumbnailUrl: String,
    @SerialName("thumbnail_asset_id") val thumbnailAssetId: String,
)

/*
 * Kotlinx-serialization model for a widget payload: basic user info, two image URLs, and optional
 * small-image, position and color fields. Each optional field defaults to null, so decoding still
 * succeeds when its snake_case key is missing.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when user_basic_info, large_image_url or medium_image_url is absent, because
 * those three have no default value.
 */
@Serializable
data class GetWidgets(
    @SerialName("user_basic_info")
    val userBasicInfo: UserBasicInfo,
    @SerialName("large_image_url")
    val largeImageUrl: String,
    @SerialName("medium_image_url")
    val mediumImageUrl: String,
    @SerialName("small_image_url")
    val smallImageUrl: String? = null,
    @SerialName("small_month_position")
    val smallMonthPosition: Long? = null,
    @SerialName("small_date_position")
    val smallDatePosition: Long? = null,
    @SerialName("bg_color")
    val bgColor: String? = null,
    @SerialName("bg_plate_color")
    val bgPlateColor: String? = null,
    @SerialName("accent_color")
    val accentColor: String? = null,
    @SerialName("bg_other_plate_color")
    val bgOtherPlateColor: String? = null,
    @SerialName("bg_other_text_color")
    val bgOtherTextColor: String? = null,
    @SerialName("month_color")
    val monthColor: String? = null,
    @SerialName("day_color")
    val dayColor: String? = null,
)

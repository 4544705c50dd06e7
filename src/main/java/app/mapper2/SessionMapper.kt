package app.mapper2

import app.net.model.GetWidgets
import app.widget2.DatePosition
import app.widget2.MonthPosition
import app.widget2.WidgetColorSchema
import retrofit2.Response

/**
 * serverTime is in seconds and is scaled to milliseconds, e.g. 120 becomes 120000.
 */
fun Response<GetWidgets>.toSession(): WidgetsResponse {
    // A non-2xx response throws here, and a missing smallImageUrl throws IllegalArgumentException.
    // An absent or unknown date or month position falls back to HIDDEN.
    val response = unwrap()
    return WidgetsResponse(
        largeImageUrl = response.largeImageUrl,
        mediumImageUrl = response.mediumImageUrl,
        smallImageUrl = requireNotNull(response.smallImageUrl),
        serverTimeMillis = 1000L * response.userBasicInfo.serverTime,
        colorSchema = WidgetColorSchema(
            bgColor = response.bgColor,
            bgPlateColor = response.bgPlateColor,
            accentColor = response.accentColor,
            bgOtherPlateColor = response.bgOtherPlateColor,
            bgOtherTextColor = response.bgOtherTextColor,
        ),
        dayPosition = response.smallDatePosition
            ?.let { value -> DatePosition.entries.find { it.value == value } }
            ?: DatePosition.HIDDEN,
        monthPosition = response.smallMonthPosition
            ?.let { value -> MonthPosition.entries.find { it.value == value } }
            ?: MonthPosition.HIDDEN,
        dayColor = response.dayColor,
        monthColor = response.monthColor,
    )
}

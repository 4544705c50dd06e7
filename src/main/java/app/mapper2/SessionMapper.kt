/*
 * Maps a widgets response into `WidgetsResponse`. It unwraps the HTTP response first, then copies
 * image URLs and colours and resolves the date-widget positions.
 */
package app.mapper2

import app.net.model.GetWidgets
import app.widget2.DayPosition
import app.widget2.MonthPosition
import app.widget2.WidgetColorSchema
import retrofit2.Response

fun Response<GetWidgets>.toSession(): WidgetsResponse {
    // Throws one of the `toException` types when the call failed, so nothing below runs on an
    // error response.
    val response = unwrap()
    // A missing small image URL throws here. Server time is seconds, scaled to milliseconds, e.g.
    // 1700000000 becomes 1700000000000. A null or unmatched position code falls back to `HIDDEN`.
    return WidgetsResponse(
        largeImageUrl = response.largeImageUrl,
        mediumImageUrl = response.mediumImageUrl,
        dateWidgetImageUrl = requireNotNull(response.smallImageUrl),
        serverTimeMillisOnFetched = 1000L * response.userBasicInfo.serverTime,
        colorSchema = WidgetColorSchema(
            backgroundColor = response.bgColor,
            backgroundPlateColor = response.bgPlateColor,
            accentColor = response.accentColor,
            otherEventCountBackgroundColor = response.bgOtherPlateColor,
            otherEventCountTextColor = response.bgOtherTextColor,
        ),
        dateWidgetDayPosition = response.smallDatePosition
            ?.let { value -> DayPosition.entries.find { it.value == value } }
            ?: DayPosition.HIDDEN,
        dateWidgetMonthPosition = response.smallMonthPosition
            ?.let { value -> MonthPosition.entries.find { it.value == value } }
            ?: MonthPosition.HIDDEN,
        dateWidgetDayColor = response.dayColor,
        dateWidgetMonthColor = response.monthColor,
    )
}

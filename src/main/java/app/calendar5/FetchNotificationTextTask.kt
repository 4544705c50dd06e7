/*
 * Fetches a token and a set of page URLs for the user's language, then pairs each of the four URLs
 * with that same token.
 */
package app.calendar5

import app.net.model.FastlyTokenResponse
import app.net.response.unwrap
import navigation.TokenRequiredUrl
import navigation.TokenRequiredUrlSetting

suspend fun AuthRepository2.fetchNotificationTextTask(): TokenRequiredUrlSetting {
    val res = authApi.getFastlyToken(localeProvider.getLanguage())
    // The cast throws ClassCastException if the unwrapped body is not a FastlyTokenResponse.
    val setting = unwrap(res) as FastlyTokenResponse
    val authToken = setting.token
    // The names are paired as written: settings takes the frequencyQuestion URL, setting takes
    // calendarNotice and howToUse takes widgetGuide.
    return TokenRequiredUrlSetting(
        settings = TokenRequiredUrl(
            url = setting.frequencyQuestion.url,
            token = authToken
        ),
        feedback = TokenRequiredUrl(
            url = setting.feedback.url,
            token = authToken
        ),
        setting = TokenRequiredUrl(
            url = setting.calendarNotice.url,
            token = authToken
        ),
        howToUse = TokenRequiredUrl(
            url = setting.widgetGuide.url,
            token = authToken
        ),
    )
}

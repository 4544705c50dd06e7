/*
 * Groups four TokenRequiredUrl entries, one per named destination, compared by value.
 */
package navigation

data class TokenRequiredUrlSetting(
    val faq: TokenRequiredUrl,
    val feedback: TokenRequiredUrl,
    val calendarNotice: TokenRequiredUrl,
    val widgetGuide: TokenRequiredUrl,
)

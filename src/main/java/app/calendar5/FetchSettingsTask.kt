/*
 * Requests the user's rights in the current language with the given token and turns each returned
 * right into an Item.
 */
package app.calendar5

import app.net.model.GetRights
import app.net.response.toItem
import app.net.response.unwrap
import app.nintendo.model.Item
import environment.getLanguage

internal suspend fun buildHeroItems(
    repo: CouponRepository,
    token: String,
): List<Item> {
    val res = repo.rightsApi.getRights(
        repo.localeProvider.getLanguage(),
        token,
    )
    val body = unwrap(res) as GetRights
    // The order follows the server's list, and an empty userRights list gives an empty result.
    return body.userRights.map { dto -> toItem(dto) }
}

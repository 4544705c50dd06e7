package app.calendar9

import app.braneza.BraneZa
import app.braneza.NavigationExtras as NavigationVariant
import androidx.navigation.NavController
import analytics.ContentType
import app.content.route.ContentCategory
import app.content.route.ContentDetailRoute

/**
 * Routes checked against the back stack before the secure window flag is cleared.
 */
val excludedRoutes = setOf(
    ContentDetailRoute.contentDetailPattern,
    BraneZa.key,
)

/**
 * Navigates to the content detail route for [type].
 *
 * @param type Identifier passed on to the content detail route.
 * @param variant Navigation variant; determines which content category to use.
 */
fun NavController.navigateToRoute(type: String, variant: NavigationVariant) {
    val contentType = ContentType.LINK
    // Selected by ordinal, so reordering NavigationVariant entries changes the category; a fourth
    // entry throws.
    val category = when (variant.ordinal) {
        0 -> ContentCategory.MOVIE_TRAILER_LIST
        1 -> ContentCategory.MOVIE_POSTER_LIST
        2 -> ContentCategory.UNSPECIFIED
        else -> throw NoWhenBranchMatchedException()
    }
    navigate(
        // The category goes into previous_screen (an enum argument of ContentCategory).
        ContentDetailRoute.buildContentDetailUriWithDefaults(type, null, null, contentType, category)
    )
}

/**
 * Navigates to the home-favorite-ip setting screen.
 */
fun NavController.navigateToHomeFavoriteIp() {
    // The literal must match a registered route, or navigate throws.
    navigate("home_setting_favorite_ip")
}

/**
 * Navigates to the notification settings top screen.
 */
fun NavController.navigateToNotificationTop() {
    // The literal must match a registered route, or navigate throws.
    navigate("notification_setting_top")
}

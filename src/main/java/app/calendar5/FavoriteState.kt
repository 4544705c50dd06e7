/*
 * Pairs a content id with whether that content is marked as a favorite.
 */
package app.calendar5

sealed class FavoriteState {
    data class Favorite(val contentId: String, val isFavorite: Boolean) : FavoriteState()
}

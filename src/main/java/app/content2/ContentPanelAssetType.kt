package app.content2

/**
 * The backend's panel_type: how a content's panel is drawn. The stand-in backend's seed sends 1 for
 * an image panel and 2 for a movie panel.
 */
enum class ContentPanelAssetType(val id: Long) {
    IMAGE(1),
    MOVIE(2),
}

package app.content.route

/**
 * The list of a web page that a content was opened from (the content-detail route's
 * previous_screen, an enum argument defaulting to [UNSPECIFIED]). A movie opened from the trailer
 * list, or a still image from the poster list, is shown without its page's smgm.
 */
enum class ContentCategory {
    MOVIE_TRAILER_LIST,
    MOVIE_POSTER_LIST,
    UNSPECIFIED,
}

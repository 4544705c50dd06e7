package app.braneza

/**
 * What a link from a web page asks the content detail to open with (the third argument of
 * navigateContentDetail). Read by ordinal in app.calendar9's navigateToRoute: trailer list,
 * poster list, or no particular category.
 */
enum class NavigationExtras {
    MOVIE_TRAILER_LIST,
    MOVIE_POSTER_LIST,
    UNSPECIFIED,
}

package app.url

import app.braneza.NavigationExtras

/**
 * What a content link a page follows asks the content's detail to open with: the second argument
 * of the web view's content-detail callback (navigateContentDetail's route extras).
 */
typealias UrlRequest = NavigationExtras

/*
 * Turns a SmgmContent click into a type 10 SectionItem that carries topUrl and cookieToken and is
 * flagged to open in a web view, then passes it to onClickMoviePortal.
 */
package app.contentdetail

import app.content2.SmgmContent
import navigation.SectionItem

class MoviePortalClickHandler(
    private val onClickMoviePortal: (SectionItem) -> Unit
) : (SmgmContent) -> Unit {
    override fun invoke(p0: SmgmContent) {
        SectionItem(
            type = 10,
            data = p0.topUrl,
            cookie = p0.cookieToken,
            openInWebView = true
        ).let(onClickMoviePortal)
    }

}

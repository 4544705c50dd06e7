package app.contentdetail

import navigation.SectionItem
import app.content2.SmgmContent

/** Forwards a clicked [SmgmContent] to the movie portal callback as a [SectionItem]. */
internal class MoviePortalClickAdapter(
    val onClick: (SectionItem) -> Unit,
) : (SmgmContent) -> Unit {
    override fun invoke(content: SmgmContent) {
        // Every portal click targets tab 10 and is marked favoritable. Only url and cookieToken
        // come from the content.
        onClick(
            SectionItem(
                tabId = 10,
                url = content.topUrl,
                cookieToken = content.cookieToken,
                isFavoritable = true,
            )
        )
    }
}

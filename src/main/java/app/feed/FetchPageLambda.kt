/*
 * Loads page id together with the given ids, using the view model's impression session for id and
 * tagging the content as home.
 */
package app.feed

import analytics.ContentType
import app.calendar9.PageLoader

suspend fun fetchPageLambda(
    viewModel: HomeViewModel,
    id: String,
    pageLoader: PageLoader,
    ids: List<String>
) {
    val contentImpressionSession: ContentImpressionSessionContainer = viewModel.getContentImpressionSession(id)
    pageLoader.load(id, ids, contentImpressionSession, ContentType.HOME)
}

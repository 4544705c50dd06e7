/*
 * Fetches the content for the view model's id and stores it, its source content and its attachment
 * on the view model. It then hands all three to block. A cached Content.Limited result is fetched
 * again without the cache. On a forced or refetched load the neighbouring items are loaded as
 * well. Any failure other than cancellation goes to handleLoadError.
 */
package app.contentdetail

import android.content.Context
import app.content.model.Content
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Coroutine that loads content data and processes it.
 */
class LoadContentCoroutine(
    private val viewModel: ContentDetailViewModel,
    private val forceReload: Boolean,
    private val block: suspend (ContentDetailViewModel.ContentData) -> Unit,
    private val context: Context,
    private val showError: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val contentPair = viewModel.contentRepository.fetchContent(
                viewModel.contentId,
                forceReload
            )
            var content = contentPair.content
            // A limited result from the cache is fetched again, bypassing the cache
            val refetched = contentPair.fromCache && content is Content.Limited
            if (refetched) {
                content = viewModel.contentRepository.fetchContent(viewModel.contentId, true).content
            }
            viewModel.currentContent = content
            // Neighbours are loaded only on forceReload or a refetch. coroutineScope waits for
            // LoadAdjacentContentCoroutine to finish, and its failures reach the catch below,
            // before the source content is fetched.
            if (forceReload || refetched) {
                val prevId = content.contentGroup?.prevContentId
                val nextId = content.contentGroup?.nextContentId
                coroutineScope(LoadAdjacentContentCoroutine(nextId, prevId, viewModel))
            }
            val sourceContent = viewModel.source?.let { source ->
                viewModel.contentRepository.fetchContent(source, false).content
            }
            viewModel.sourceContent = sourceContent
            val detailed = content as? Content.Detailed
            // The attachment is fetched only for Content.Detailed items whose hasAttachment is
            // set, otherwise null is stored.
            val attachment = if (detailed == null || !detailed.hasAttachment) {
                null
            } else {
                viewModel.contentRepository.fetchAttachment(viewModel.contentId)
            }
            viewModel.attachment = attachment
            block(ContentDetailViewModel.ContentData(content, sourceContent, attachment))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            viewModel.handleLoadError(context, e, showError)
        }
    }
}

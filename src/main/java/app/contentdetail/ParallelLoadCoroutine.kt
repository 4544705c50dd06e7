/*
 * Runs two loads concurrently and waits for both. One downloads the content, and the other, for
 * unread content only, updates the title by the view model's content id.
 */
package app.contentdetail

import app.content2.ContentData
import contentdetail.ContentDetailViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope

internal suspend fun ParallelLoadCoroutine(
    contentData: ContentData,
    viewModel: ContentDetailViewModel,
) {
    // Here one failing child doesn't cancel its sibling, and the scope waits for both before
    // returning.
    supervisorScope {
        // A failed load is ignored; cancellation still propagates.
        try {
            listOf(
                async {
                    viewModel.contentRepository.downloadContent(contentData)
                },
                async {
                    if (!contentData.isRead) {
                        viewModel.contentRepository.updateContentTitle(viewModel.contentId)
                    }
                },
            ).awaitAll()
        } catch (e: Throwable) {
            if (e is CancellationException) {
                throw e
            }
        }
    }
}

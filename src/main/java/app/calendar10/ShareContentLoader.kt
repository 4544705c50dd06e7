/*
 * Refreshes personalized content, stores its items and passes the stored items' content ids to the
 * tracker, then returns the refreshed content unchanged.
 */
package app.calendar10

import app.content2.PersonalizedContentList
import app.level.ShareContentDependencies

internal class ShareContentLoader(private val dependencies: ShareContentDependencies) {
    suspend operator fun invoke(): PersonalizedContentList {
        val content = dependencies.appRepository.refreshSession()
        val list = dependencies.screenViewModel.saveItems(content.items)
        // The first argument is always a fresh, empty list.
        dependencies.contentTracker.retryBatch(ArrayList(), list.map { it.contentId })
        return content
    }
}

/*
 * Decides whether a content item may be shared and builds its share text, blocking accounts under
 * a regional age limit. checkAgeGate wraps that decision and tells the tracker whether it ended in
 * an error.
 */
package app.calendar10

import app.analytics.ContentTracker
import app.calendar5.AccountService
import app.content2.ContentData
import app.error2.ErrorState
import environment.TimeSource
import kotlinx.coroutines.flow.first
import java.time.temporal.ChronoUnit

class AgeGate(
  private val npfRepository: AccountService,
  private val dateTimeProvider: TimeSource,
  private val analyticsEventTracker: ContentTracker
) {

  suspend fun checkAgeGate(content: ContentData, contentEvent: String, accessSessionId: String?): ShareState {
    // The tracker gets true for an error and false for a success, while ShareNothing reports
    // nothing.
    return evaluateAgeGate(content, contentEvent).also {
      when (it) {
        is ShareState.ShareSuccess -> analyticsEventTracker.setContext(content.id(), accessSessionId, false)
        is ShareState.ShareError -> analyticsEventTracker.setContext(content.id(), accessSessionId, true)
        is ShareState.ShareNothing -> {}
      }
    }
  }

  private suspend fun evaluateAgeGate(content: ContentData, label: String): ShareState {
    if (!content.isShareable) {
      return ShareState.ShareError(ErrorState.UnavailableContentShare(label))
    }
    // With no current account there is no error and no tracking, just ShareNothing.
    val account = npfRepository.getCurrentNintendoAccount().first() ?: return ShareState.ShareNothing
    val currentInstant = dateTimeProvider.currentInstant()
    // YEARS.between counts whole years only, so someone one day short of their 13th birthday
    // counts as 12 and is blocked.
    val isUnder13 = account.country == "US" && ChronoUnit.YEARS.between(
        account.birthday, currentInstant.atZone(account.timezone)
    ) < 13
    val newInstant = dateTimeProvider.currentInstant()
    // This limit applies only to country CA with region QC, and its threshold is 14, not 13.
    val ageLimit = account.country == "CA" && account.region == "QC" && ChronoUnit.YEARS.between(
        account.birthday, newInstant.atZone(account.timezone)
    ) < 14
    return if (isUnder13 || ageLimit) {
      ShareState.ShareError(ErrorState.CannotShareRegionalAgeRestrictionError(label))
    } else {
      // An allowed item with null shareText still yields ShareNothing; otherwise the text is
      // shareText, a newline, then shareUrl.
      content.shareText?.let {
        ShareState.ShareSuccess(
            it + "\n" + content.shareUrl
        )
      } ?: ShareState.ShareNothing
    }
  }
}

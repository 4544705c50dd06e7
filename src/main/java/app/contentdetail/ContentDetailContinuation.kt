/*
 * Suspends until the view model's saveCalendarEvent call finishes and does nothing else.
 */
package app.contentdetail

suspend fun ContentDetailContinuation(viewModel: ContentDetailPageViewModel) {
    viewModel.saveCalendarEvent()
}

/*
 * Suspends while emitting the given card item to the view model's widgetAccessor.
 */
package app.contentdetail

suspend fun ContentLeaveCoroutine(viewModel: ContentDetailPageViewModel, it: CardItem) {
    viewModel.widgetAccessor.emit(it)
}

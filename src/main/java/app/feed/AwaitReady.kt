/*
 * Suspends until the view model's cache repository has finished its prefetch call.
 */
package app.feed

internal suspend fun AwaitReady(viewModel: HomeViewModel) {
    viewModel.cacheRepository.prefetch()
}

/*
 * Stores the lifecycle owner on the view model and registers the view model's homeFeedLoader as an
 * observer of that owner's lifecycle.
 */
package app.feed

import androidx.lifecycle.LifecycleOwner

fun observeLifecycle(viewModel: HomeViewModel, lifecycleOwner: LifecycleOwner) {
    viewModel.savedStateRegistry = lifecycleOwner
    val updateTimer = viewModel.homeFeedLoader
    lifecycleOwner.lifecycle.addObserver(updateTimer)
}

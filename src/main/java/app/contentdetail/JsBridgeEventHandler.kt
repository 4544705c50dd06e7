/*
 * Decodes each JsBridge event payload into a ContentDetailAction and sends it to the matching
 * ContentDetailViewModel method. Every branch starts its work in a new viewModelScope coroutine.
 * Because of this, emit returns without waiting, several actions may run at once, and all of that
 * work ends when the view model's scope is cancelled.
 */
package app.contentdetail

import app.error.ApplicationErrorCheckStep
import app.error2.ErrorState
import app.webview.JsBridgeRequestDispatchEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import contentdetail.ContentDetailAction

/**
 * JsBridge イベントを [ContentDetailViewModel] の状態に反映させるための FlowCollector
 */
internal class JsBridgeEventHandler(
  private val viewModel: ContentDetailViewModel
) : FlowCollector<JsBridgeRequestDispatchEvent> {
  override suspend fun emit(value: JsBridgeRequestDispatchEvent) {
    // If decoding throws, the exception leaves emit and ends the collection in
    // JsBridgeCollectionJob, so later events for this content are not handled.
    when (val action = viewModel.lazyDelegate.decodeFromString(ContentDetailAction.serializer(),
      value.payload)) {
      is ContentDetailAction.LoadWidgetInfo -> viewModel.viewModelScope.launch { viewModel.loadWidgetInfoAction(action) }
      is ContentDetailAction.RefreshToken -> viewModel.viewModelScope.launch { viewModel.refreshToken(action) }
      ContentDetailAction.PlaybackState -> viewModel.viewModelScope.launch { viewModel.emitPlaybackStateLinePass() }
      ContentDetailAction.NextContent -> viewModel.viewModelScope.launch { viewModel.nextContent() }
      ContentDetailAction.PreviousContent -> viewModel.viewModelScope.launch { viewModel.previousContent() }
      ContentDetailAction.ContentStateRefresh -> viewModel.viewModelScope.launch { viewModel.contentStateRefresh() }
      is ContentDetailAction.ScheduleFetch -> viewModel.viewModelScope.launch {
        viewModel.scheduleFetch(type = action.scheduleType)
      }

      is ContentDetailAction.PurchaseAction -> viewModel.viewModelScope.launch {
        viewModel.downloadKickOff(action = action)
      }

      is ContentDetailAction.PurchaseEvent -> viewModel.viewModelScope.launch {
        // The action's id is passed as the event type and its groupId as the schedule id.
        viewModel.purchaseAction(
          eventType = action.id, scheduleId = action.groupId)
      }

      is ContentDetailAction.ErrorAction -> {
        // Both values are built synchronously, before the coroutine starts. The action's location
        // feeds the error state and, turned into a string, the error's tag.
        val errorState = ErrorState.forLocation(action.location,
          "ContentDetailWebView")
        val error = ApplicationErrorCheckStep(tag = action.location.toString(),
          message = action.message)
        viewModel.viewModelScope.launch {
          viewModel.pipePurchaseAction(
            errorState = errorState,
            error = error)
        }
      }

      is ContentDetailAction.ApplyButtonVisibility -> viewModel.viewModelScope.launch {
        viewModel.buildNewball(action)
      }
    }
  }


}

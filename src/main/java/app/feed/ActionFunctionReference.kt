/*
 * Runs a no-argument action against one of several view models, chosen by an integer id fixed at
 * construction. invoke reads h, casts it to the type that id expects, and then does one of three
 * things: calls a method, launches a coroutine in the model's viewModelScope, or rewrites its
 * state flow in place. The id and the runtime type of h must agree. A mismatch fails with a
 * ClassCastException only when invoke runs, not at construction.
 */
package app.feed

import androidx.lifecycle.viewModelScope
import app.actions.WebViewViewModel
import app.calendar7.CalendarViewModel
import app.calendar7.SelectMonthJob
import app.contentdetail.ContentDetailViewModel
import app.contentdetail.ShareButtonHandler
import app.magazine.MagazinePageReloadRequest
import app.feed3.NewsFeedViewModel
import app.settings.ui.SettingsViewModel
import app.settings.ui.UpdateSettingsCoroutine
import app.transition.performNavigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionFunctionReference : Bb.k, Function0<Unit> {
    /**
     * Selects the branch in invoke. Ids 0 to 7 have their own cases, and any other value falls
     * through to NewsFeedViewModel.refresh.
     */
    val id: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        id: Int
    ) : super(arity, flags, owner, receiver, name, signature) {
        this.id = id
    }

    /**
     * Constructor for ContentDetailViewModel. Id 6 passes the name and signature of
     * consumeMagazinePageReloadRequest, and any other id passes those of onClickShareButton. Both
     * leading integer arguments are 0.
     */
    constructor(viewModel: ContentDetailViewModel, id: Int) : super(
        0,
        0,
        ContentDetailViewModel::class.java,
        viewModel,
        if (id == 6) "consumeMagazinePageReloadRequest" else "onClickShareButton",
        if (id == 6) "consumeMagazinePageReloadRequest()V" else "onClickShareButton()V"
    ) {
        this.id = id
    }

    override fun invoke() {
        val receiver = h
        when (id) {
            0 -> {
                val receiver2 = receiver as HomeViewModel
                // Each coroutine object is built with a null continuation and launched in the
                // model's own viewModelScope, so it is cancelled when that scope is cleared.
                val coroutine = WarmUpJob(receiver2, null)
                receiver2.viewModelScope.launch(block = coroutine as suspend CoroutineScope.() -> Unit)
            }

            1 -> {
                (receiver as WebViewViewModel).performAction()
            }

            2 -> {
                val receiver2 = receiver as SettingsViewModel
                val coroutine = UpdateSettingsCoroutine(receiver2, null)
                receiver2.viewModelScope.launch(block = coroutine as suspend CoroutineScope.() -> Unit)
            }

            3 -> {
                val receiver2 = receiver as CalendarViewModel
                val coroutine = SelectMonthJob(receiver2, null)
                receiver2.viewModelScope.launch(block = coroutine as suspend CoroutineScope.() -> Unit)
            }

            4 -> {
                val focusNode = receiver as u0.r_2
                // The branch acts only if either condition holds; otherwise invoke returns with no
                // effect.
                if (focusNode.l == null || focusNode.f.Y1() == u0.F_2.Inactive) {
                    focusNode.c.a()
                }
            }

            5 -> {
                val receiver2 = receiver as ContentDetailViewModel
                // The ui model is read once, at invoke time, and handed to the job together with
                // the view model.
                val coroutine = ShareButtonHandler(
                    receiver2.uiStateFlow.value.uiModel,
                    receiver2,
                    null
                )
                receiver2.viewModelScope.launch(block = coroutine as suspend CoroutineScope.() -> Unit)
            }

            6 -> {
                val uiState = (receiver as ContentDetailViewModel).uiState
                // Compare-and-set retry loop. If another writer changes uiState between the read
                // and the write, compareAndSet fails and the copy is rebuilt from the fresh value,
                // so a concurrent update is never overwritten.
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(
                            current,
                            current.copy(magazinePageReloadRequest = MagazinePageReloadRequest.None)
                        )
                    ) {
                        break
                    }
                }
            }

            7 -> {
                performNavigation(receiver as L3.u_2)
            }

            else -> {
                (receiver as NewsFeedViewModel).refresh()
            }
        }
    }
}

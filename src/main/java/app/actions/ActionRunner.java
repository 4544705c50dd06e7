/*
 * Runs one of ten small UI actions, chosen by `kind`, on the `target` and `argument` given at
 * construction. Each branch casts those two objects to the types it expects, so a caller that
 * pairs a kind with the wrong types gets a `ClassCastException` when the action runs. Cases 0 to 2
 * start view-model work, case 3 navigates, case 7 updates session lifecycle state, and the rest
 * feed values into callbacks. `invoke` simply delegates to `run`, and every branch except case 9
 * returns `Unit.INSTANCE`.
 */
package app.actions;

import androidx.lifecycle.S_2;

import app.calendar4.CalendarSettingViewModel;
import app.calendar4.UpdateDisplaySettingContinuation;
import app.content.playback.SessionLifecycleState;
import app.contentdetail.ContentUiModel;
import app.contentdetail.MoviePlayerUiState;
import app.favorite.PendingItemState;
import app.model.SelectedItem;
import app.navigation2.SpotNavRoutes;
import app.spot.SoundCheckInput;
import kotlin.jvm.internal.Intrinsics;
import analytics.ContentType;
import announcement.ui2.AnnouncementRequestCoroutine;
import announcement.ui2.AnnouncementViewModel;
import announcement.ui2.RequestToken;
import jsbridge.JsBridgeRequest;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import coroutines.RememberSaveableHelper;
import dates.DateUtils;
import navigation.PlayerControls;
import timber.log.Timber;
import theme.AppTheme;
import kotlin.Unit;

import java.time.LocalDate;
import java.util.Set;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        return run();
    }

    public final Object run() {
        Object argument = (Object) this.argument;
        Object target = (Object) this.target;
        // Kinds outside 0 to 9 do not fail here. They fall into the default branch, which casts
        // the target to `Function3` and the argument to `PendingItemState.ShowState`.
        switch (this.kind) {
            case 0: {
                WebViewViewModel viewModel = (WebViewViewModel) target;
                int flags = WebViewViewModel.flags;
                JsBridgeRequest.RequestAccessToken request = (JsBridgeRequest.RequestAccessToken) argument;
                viewModel.getClass();
                // The view model and the request are handed to a new coroutine object, and this
                // branch returns `Unit` as soon as `launch` returns, without reading any result.
                RememberSaveableHelper.launch(S_2.a(viewModel), null, null, new StringRequestCoroutine(viewModel, request, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                CalendarSettingViewModel viewModel = (CalendarSettingViewModel) target;
                Set<String> invisibleCalendarIds = (Set<String>) argument;
                viewModel.getClass();
                // A null set throws here, before any coroutine is created for the view model.
                Intrinsics.checkNotNullParameter(invisibleCalendarIds, "invisibleCalendarIds");
                RememberSaveableHelper.launch(S_2.a(viewModel), null, null, new UpdateDisplaySettingContinuation(viewModel, invisibleCalendarIds, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                AnnouncementViewModel viewModel = (AnnouncementViewModel) target;
                RequestToken requestToken = (RequestToken) argument;
                viewModel.getClass();
                // The null check runs before `launch`, so a null token never reaches
                // `AnnouncementRequestCoroutine`.
                Intrinsics.checkNotNullParameter(requestToken, "requestToken");
                RememberSaveableHelper.launch(S_2.a(viewModel), null, null, new AnnouncementRequestCoroutine(viewModel, requestToken, null), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                PlayerControls playerControls = (PlayerControls) target;
                SoundCheckInput soundCheckInput = (SoundCheckInput) argument;
                SpotNavRoutes.SoundCheckInRoute.INSTANCE.getClass();
                String str = soundCheckInput.id;
                Intrinsics.checkNotNullParameter(str, "id");
                // The route is built by plain concatenation. For example, an id of "42" navigates
                // to "sound_check_in?spot_id=42", and a null id is rejected one line earlier.
                PlayerControls.navigate(playerControls, "sound_check_in?spot_id=" + str);
                return Unit.INSTANCE;
            }
            case 4: {
                Function1 callback = (Function1) target;
                LocalDate date = (LocalDate) argument;
                // A null callback makes this case a no-op that still returns `Unit`. Otherwise the
                // date is converted by `DateUtils` and then wrapped before it is passed on.
                if (callback != null) {
                    callback.invoke(DateUtils.wrap(DateUtils.fromLocalDate(date)));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ((Function1) target).invoke((String) argument);
                return Unit.INSTANCE;
            }
            case 6: {
                Function1 callback = (Function1) target;
                MutableState mutableState = (MutableState) argument;
                // The value is read from the state when the action runs, not when the runner is
                // built, so later updates to the state are seen.
                callback.invoke((SelectedItem) mutableState.getValue());
                return Unit.INSTANCE;
            }
            case 7: {
                MutableState mutableState = (MutableState) target;
                Timber.LogTree logTree = Timber.tree;
                logTree.tag("ContentAnalytics");
                // The whole current state is logged under the "ContentAnalytics" tag before any
                // branch below inspects it.
                logTree.log("ContentAccessSessionLifecycleEffect[ON_RESUME] " + mutableState.getValue());
                // The flags are checked in priority order: leaving during a configuration change,
                // then returning from pause, then returning from disposal. In the first case the
                // argument state is never touched. If no flag is set, neither state changes.
                if (((SessionLifecycleState) mutableState.getValue()).isLeavingDuringChangeConfiguration) {
                    mutableState.setValue(new SessionLifecycleState(7));
                } else {
                    MutableState mutableState2 = (MutableState) argument;
                    if (((SessionLifecycleState) mutableState.getValue()).isReturningFromLifecyclePausedEvent) {
                        // A return from pause records `BACKGROUND` in the second state, while a
                        // return from disposal records `BACK_KEY`. Both then replace the lifecycle
                        // state with a new `SessionLifecycleState(7)`.
                        mutableState2.setValue(ContentType.BACKGROUND);
                        mutableState.setValue(new SessionLifecycleState(7));
                    } else if (((SessionLifecycleState) mutableState.getValue()).isReturningFromDisposed) {
                        mutableState2.setValue(ContentType.BACK_KEY);
                        mutableState.setValue(new SessionLifecycleState(7));
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Function1 callback = (Function1) target;
                Boolean bool = Boolean.FALSE;
                // This kind always reports false and ignores the argument.
                callback.invoke(bool);
                return Unit.INSTANCE;
            }
            case 9: {
                ContentUiModel.PlayableContentUiModel playableContentUiModel = (ContentUiModel.PlayableContentUiModel) target;
                MutableState mutableState = (MutableState) argument;
                boolean z = false;
                // The stored boolean is used only when the content has an invalid size. For
                // example, with a valid size and a stored true, the result is still
                // `MoviePlayerUiState(false)`.
                if (playableContentUiModel.hasInvalidSize()) {
                    z = ((Boolean) mutableState.getValue()).booleanValue();
                }
                // This is the only branch that returns something other than `Unit`: the value
                // produced by `AppTheme.stateOf`.
                return AppTheme.stateOf(new MoviePlayerUiState(z));
            }
            default: {
                Function3 callback = (Function3) target;
                // Any other `PendingItemState` subtype fails this cast. The callback receives the
                // id, the favorite flag and the request id, in that order.
                PendingItemState.ShowState showState = (PendingItemState.ShowState) ((PendingItemState) argument);
                String str2 = showState.pendingItemId;
                Boolean isFavorite = showState.isFavorite;
                String str3 = showState.requestId;
                callback.invoke(str2, isFavorite, str3);
                return Unit.INSTANCE;
            }
        }
    }
}

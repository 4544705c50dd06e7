/*
 * Packages one of six UI callbacks into a no-argument function, where kind, set at construction,
 * decides how first and second are cast and used. Kinds 0 and 5 pass a UserCalendar or a text
 * string to a one-argument function, and kind 1 reports an error. Kind 2 opens the home banner,
 * kind 3 reloads a web view and kind 4 starts a game title update. Any other kind runs second only
 * when first has information enabled, and every path returns Unit.INSTANCE.
 */
package app.schedule;

import analytics.ContentType;
import androidx.lifecycle.ViewModelKt;
import app.actions.WebViewViewModel;
import app.calendar4.CalendarGameTitleViewModel;
import app.calendar4.UpdateGameTitleJob;
import app.calendar9.ContentNavigator;
import app.content2.BannerContent;
import app.content2.CalendarSetting;
import app.contentdetail.StillImageFooterUiModel;
import app.error2.ErrorState;
import app.feed.HomeViewModel;
import app.nintendo.model.UserCalendar;
import app.spot.SoundCheckInput;
import app.ui.components.ErrorUiListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    /**
     * Selects the case in invoke; first and second must have the types that case casts to, or
     * invoke throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // The default label sits between cases 5 and 1 but still only catches kinds outside 0 to
        // 5, and it ends with break, so nothing falls through into case 1.
        switch (this.kind) {
            case 0:
                UserCalendar userCalendar = (UserCalendar) second;
                ((Function1) this.first).invoke(userCalendar);
                break;

            case 5: {
                // Reads the input's text at call time, so the callback gets what is typed when the
                // action runs, not when it was created.
                String value = ((SoundCheckInput) this.second).text.toString();
                Intrinsics.checkNotNullExpressionValue(value, "toString(...)");
                ((Function1) this.first).invoke(value);
                break;
            }

            default: {
                if (((StillImageFooterUiModel) this.first).informationEnabled) {
                    ((Function0) this.second).invoke();
                }
                break;
            }

            case 1: {
                ((ErrorUiListener) this.first).showError((ErrorState) second);
                return Unit.INSTANCE;
            }

            case 4: {
                CalendarSetting.InGameCalendarSetting.GameTitleCalendarSetting value = (CalendarSetting.InGameCalendarSetting.GameTitleCalendarSetting) second;
                CalendarGameTitleViewModel viewModel = (CalendarGameTitleViewModel) this.first;
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(value, "gameTitleCalendarSetting");
                // Runs UpdateGameTitleJob in the view model's scope, so the update continues after
                // this call returns but is cancelled along with the view model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new UpdateGameTitleJob(viewModel, value, null), 3);
                break;
            }

            case 2: {
                // Reads the home state at click time; when it has no banner content the click does
                // nothing.
                BannerContent bannerContent = ((HomeViewModel.UiState) ((MutableState) this.first).getValue()).bannerContent;
                if (bannerContent != null) {
                    ((ContentNavigator) second).openContent(
                        bannerContent.content.getId(),
                        null,
                        null,
                        ContentType.HOME
                    );
                }

                return Unit.INSTANCE;
            }

            case 3: {
                WebViewViewModel viewModel = (WebViewViewModel) this.first;
                WebViewViewModel.UiState uiState = (WebViewViewModel.UiState) this.second;
                MutableStateFlow mutableStateFlow = viewModel.uiState;
                Object value;
                // Retries the compare-and-set until no concurrent write slips in between, so
                // status LOADING is applied to the latest state rather than to a stale copy.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, WebViewViewModel.UiState.copy((WebViewViewModel.UiState) value, false, null, WebViewViewModel.UiState.Status.LOADING, null, null, null, null, 495)));
                // The URL comes from the state passed as second, not from the flow just updated; a
                // null URL skips loading, and the status set above stays as written.
                String uri = uiState.request.url;
                if (uri != null) {
                    viewModel.loadUrl(uri, false);
                }

                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}

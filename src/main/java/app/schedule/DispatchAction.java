/*
 * A no-argument action whose behaviour is chosen by kind, with two untyped slots, first and
 * second, that a() casts differently in each branch; every branch returns Unit.INSTANCE. Most
 * branches forward second, or a value taken from it, to a callback held in first. Others write a
 * MutableState, throttle an action, hand an UnhideHiddenEventCoroutine to y2.b_2.n, or run an
 * action only when a footer flag allows it. Any kind outside 0 to 10 goes to the pending-favorite
 * branch.
 */
package app.schedule;

import androidx.lifecycle.S_2;

import app.analytics.AnalyticsEventType;
import app.analytics.ContentTracker;
import app.calendar4.HiddenEventsViewModel;
import app.calendar4.UnhideHiddenEventCoroutine;
import app.content2.ContentInfo;
import app.contentdetail.MagazineFooterUiModel;
import app.contentdetail.MovieFooterUiModel;
import app.datetime.DateUtils;
import app.favorite.PendingItemState;
import app.handlers.MultiActionLambda;
import app.nintendo.model.CalendarDuration;
import app.spot.SpotTicket;
import app.ui2.ThrottledClick;

import androidx.compose.runtime.MutableState;

import java.time.LocalDate;

import kotlin.Unit;

import schedule.ScheduleItem;
import schedule.ScheduleNotificationSetting;

public final class DispatchAction implements Ab.a_2 {
    public final int kind;

    public final Object first;

    public final Object second;

    public DispatchAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                // The setting is read from the MutableState when the action runs, so the callback
                // gets the latest selection rather than the value present when the action was
                // built.
                ScheduleNotificationSetting setting = (ScheduleNotificationSetting) ((MutableState) second).getValue();
                ((Ab.l_2) first).invoke(setting);
                return Unit.INSTANCE;
            }
            case 1: {
                SpotTicket ticket = (SpotTicket) second;
                ((Ab.l_2) first).invoke(ticket);
                return Unit.INSTANCE;
            }
            case 2: {
                HiddenEventsViewModel viewModel = (HiddenEventsViewModel) first;
                viewModel.getClass();
                // The schedule and the view model go into an UnhideHiddenEventCoroutine, which is
                // passed to y2.b_2.n along with S_2.a(viewModel).
                ScheduleItem.Schedule schedule = (ScheduleItem.Schedule) second;
                Bb.n_2.e(schedule, "schedule");
                y2.b_2.n(S_2.a(viewModel), null, null, new UnhideHiddenEventCoroutine(viewModel, schedule, null), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                ContentInfo contentInfo = (ContentInfo) first;
                ((MutableState) second).setValue(contentInfo);
                return Unit.INSTANCE;
            }
            case 4: {
                CalendarDuration duration = (CalendarDuration) second;
                ((Ab.l_2) first).invoke(duration);
                return Unit.INSTANCE;
            }
            case 5: {
                // The action in second is not called directly; it is given to
                // ThrottledClick.throttle together with 500L.
                Ab.a_2 action = (Ab.a_2) second;
                ((ThrottledClick) first).throttle(500L, action);
                return Unit.INSTANCE;
            }
            case 6: {
                Ab.l_2 callback = (Ab.l_2) first;
                // first may be null, and then the action does nothing. Otherwise the LocalDate
                // goes through DateUtils.toDate and then toLocalDate before the callback gets it.
                if (callback != null) {
                    callback.invoke(DateUtils.toLocalDate(DateUtils.toDate((LocalDate) second)));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                String linkContentId = ((ScheduleItem.Schedule) second).linkContentId;
                ((MultiActionLambda) first).invoke(linkContentId);
                return Unit.INSTANCE;
            }
            case 8: {
                ((Ab.a_2) first).a();
                // The edit callback in first runs before the USER_EVENT_EDIT event is logged
                // through the tracker held in second.
                AnalyticsEventType eventType = AnalyticsEventType.USER_EVENT_EDIT;
                ContentTracker.DefaultImpls.logEvent((ContentTracker) second, eventType, null, 6);
                return Unit.INSTANCE;
            }
            case 9: {
                MagazineFooterUiModel footer = (MagazineFooterUiModel) first;
                // The information action in second runs only when the magazine footer has
                // isInformationEnabled set; otherwise the call has no effect. Kind 10 does the
                // same for the movie footer.
                if (footer.isInformationEnabled) {
                    ((Ab.a_2) second).a();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                MovieFooterUiModel footer = (MovieFooterUiModel) first;
                if (footer.isInformationEnabled) {
                    ((Ab.a_2) second).a();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every kind above 10 lands here. second must be a ShowState or the cast throws,
                // and its pendingItemId, isFavorite and requestId are passed in that order to f on
                // first.
                PendingItemState.ShowState showState = (PendingItemState.ShowState) (PendingItemState) second;
                ((Ab.q_2) first).f(showState.pendingItemId, showState.isFavorite, showState.requestId);
                return Unit.INSTANCE;
            }
        }
    }
}

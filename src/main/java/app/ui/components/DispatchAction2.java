/*
 * Runs one of eleven argument-free actions chosen by kind, using two untyped slots, target and
 * argument, that each branch casts to its own types. Most branches perform a side effect and
 * return lb.B_2.a. Kind 2, however, returns a Float and kind 3 a Boolean, both computed from the
 * visible layout of a G.L_2, so callers of those kinds must read what a() returns. Any kind
 * outside 0 to 9 runs the fallback.
 */
package app.ui.components;

import android.net.Uri;

import app.calendar.events.ScheduleViewModel;
import app.calendar8.CalendarDetailUiState;
import app.contentdetail.ContentDetailViewModel;
import app.contentdetail.ScheduleFetchJob;
import app.feed.FeedSection;
import app.home.ui.ExpandableFeedScreen;
import app.home.ui.HomeScheduleUiData;
import app.nintendo.model.CalendarConfig;
import app.navigation2.SpotNavRoutes;
import app.notification.settings2.ScheduleNotificationSettingRequest;
import app.spot.SoundCheckInput;
import app.webview2.FeedRouter;
import schedule.Schedule;
import schedule.ScheduleNotificationSetting;

import java.time.LocalDate;
import java.util.Iterator;

public final class DispatchAction2 implements Ab.a_2 {
    public final Object target;
    public final Object argument;
    public final int kind;

    public DispatchAction2(int kind, Object val0, Object val1) {
        super();
        this.kind = kind;
        this.target = val0;
        this.argument = val1;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                ((Ab.l_2) this.target).invoke((String) this.argument);
                return lb.B_2.a;
            case 1: {
                LocalDate localdate = ((HomeScheduleUiData) this.argument).today;
                ((FeedRouter) this.target).invoke(localdate);
                return lb.B_2.a;
            }
            case 2: {
                // Here i is the span from state.k() to state.g(), and itemMin is its midpoint.
                // itemMax lies 0.4 of the span past itemMin, and scrollToY lies 0.75 of the span
                // past it.
                G.z_2 state = ((G.L_2) this.target).j();
                int i = state.g() - state.k();
                float itemMin = (float) i / 2.0f + state.k();
                float scrollToY = 0.75f * (float) i + itemMin;
                float itemMax = (float) i * 0.4f + itemMin;
                G.n_2 matchedItem = null;
                Iterator<G.n_2> iterator = state.l().iterator();
                while (iterator.hasNext()) {
                    G.n_2 item = iterator.next();
                    Object key = item.getKey();
                    FeedSection.ContentFeed feed = key instanceof FeedSection.ContentFeed ? (FeedSection.ContentFeed) key : null;
                    // A key that is not a FeedSection.ContentFeed contributes a null id, and the
                    // first item whose id Bb.n_2.a pairs with argument wins.
                    if (Bb.n_2.a(feed != null ? feed.id : null, (String) this.argument)) {
                        matchedItem = item;
                        break;
                    }
                }
                // Grows from 0 to 12 while the matching item's centre moves from itemMax to scrollToY.
                float result = 12.0f;
                if (matchedItem != null) {
                    float itemCenter = matchedItem.b() + matchedItem.a() / 2.0f;
                    if (!(itemCenter >= scrollToY)) {
                        // Take k() as 0 and g() as 1000, giving itemMin 500, itemMax 900 and
                        // scrollToY 1250. A centre of 1000 then gives 12 × 100 / 350 ≈ 3.43, and a
                        // centre at or below 900 gives 0. A centre at or past 1250, or no match at
                        // all, leaves 12.
                        result = itemCenter <= itemMax ? 0.0f : 12.0f * ((itemCenter - itemMax) / (scrollToY - itemMax));
                    }
                }
                return result;
            }
            case 3: {
                G.z_2 state2 = ((G.L_2) this.target).j();
                G.n_2 matchedItem = null;
                Iterator<G.n_2> iterator = state2.l().iterator();
                while (iterator.hasNext()) {
                    G.n_2 item = iterator.next();
                    if (Bb.n_2.a(item.getKey(), FeedSection.TopSection.INSTANCE)) {
                        matchedItem = item;
                        break;
                    }
                }
                if (matchedItem == null) {
                    return false;
                }
                // The result is true when the top section's offset plus maxWidth lies above k()
                // and at most at g(). With k() 0, g() 1000 and maxWidth 200, offsets from just
                // above -200 up to 800 qualify. A list without a TopSection item returns false.
                float offset = matchedItem.b();
                float maxWidth = ((ExpandableFeedScreen) this.argument).maxWidth;
                return offset + maxWidth > state2.k() && matchedItem.b() + maxWidth <= state2.g();
            }
            case 4: {
                d0.h0_2 state = (d0.h0_2) this.argument;
                CalendarConfig calendarConfig = (CalendarConfig) this.target;
                state.setValue(calendarConfig);
                return lb.B_2.a;
            }
            case 5: {
                // The route instance is only dereferenced. The URI path is spot_qr_code_check_in
                // plus one segment holding the input, encoded by dc.b_2.d with SoundCheckInput's
                // serializer, which appendPath percent-encodes.
                SpotNavRoutes.QrCodeCheckInRoute.instance.getClass();
                SoundCheckInput soundcheckinput = (SoundCheckInput) this.argument;
                Uri.Builder uribuilder = new Uri.Builder();
                uribuilder.path("spot_qr_code_check_in");
                dc.b_2 json = dc.b_2.d;
                json.getClass();
                uribuilder.appendPath(json.b(SoundCheckInput.Companion.serializer(), soundcheckinput));
                String s1 = uribuilder.build().toString();
                Bb.n_2.d(s1, "toString(...)");
                // The built string goes to L3.u_2.b together with target.
                L3.u_2.b((L3.u_2) this.target, s1);
                return lb.B_2.a;
            }
            case 6: {
                Ab.l_2 callback = (Ab.l_2) this.target;
                // A null target skips the call, and only the schedule's id is passed on.
                if (callback != null) {
                    callback.invoke(((Schedule) this.argument).getId());
                }
                return lb.B_2.a;
            }
            case 7: {
                CalendarDetailUiState uiState = (CalendarDetailUiState) this.target;
                // This matches ActionDispatcher kind 6, but here the UI state sits in target and
                // the holder in argument.
                ScheduleNotificationSettingRequest request = new ScheduleNotificationSettingRequest(uiState.schedule);
                ((d0.h0_2) this.argument).setValue(request);
                return lb.B_2.a;
            }
            case 8:
                ((ScheduleViewModel) this.target).updateNotificationSetting((ScheduleNotificationSetting) this.argument);
                return lb.B_2.a;
            case 9: {
                ContentDetailViewModel viewmodel = (ContentDetailViewModel) this.target;
                // getClass() throws for a null target before the view model's
                // androidx.lifecycle.S_2.a value is taken, and the new ScheduleFetchJob receives
                // the argument string.
                viewmodel.getClass();
                y2.b_2.n(androidx.lifecycle.S_2.a(viewmodel), null, null, new ScheduleFetchJob(viewmodel, (String) this.argument, null), 3);
                return lb.B_2.a;
            }
            default: {
                ((d0.h0_2) this.argument).setValue(Boolean.FALSE);
                ((Ab.a_2) this.target).a();
                return lb.B_2.a;
            }
        }
    }
}

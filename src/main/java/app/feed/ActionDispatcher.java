/*
 * Runs one of twelve fixed, argument-free actions chosen by kind. It uses two untyped slots, owner
 * and payload, that each branch casts to the types it needs. The creator must pair each kind with
 * objects of matching types, or a() fails with a ClassCastException when it runs. Every numbered
 * branch returns lb.B_2.a once its side effect is done, and any other kind falls through to the
 * fallback.
 */
package app.feed;

import android.webkit.WebView;

import app.calendar8.CalendarDetailUiState;
import app.calendar8.CalendarUiState;
import app.content.playback.MoviePlayerState;
import app.content2.ContentPanel;
import app.content2.SmgmContent;
import app.contentdetail.ContentDetailViewModel;
import app.contentdetail.MoviePageScreen;
import app.contentdetail.RefreshTokenCoroutine;
import app.dates.DateRange;
import app.detailpage.DetailPage;
import app.notification.settings2.ScheduleNotificationSettingRequest;
import app.ui2.ThrottledClick;
import schedule.Schedule;

import java.time.LocalDate;

public final class ActionDispatcher implements Ab.a_2 {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public ActionDispatcher(int kind, Object val0, Object val1) {
        super();
        this.kind = kind;
        this.owner = val0;
        this.payload = val1;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                // The new ReadBlockSuspendLambda gets payload and a null second argument, and
                // owner and the lambda then go to y2.b_2.n, whose result is discarded.
                ReadBlockSuspendLambda callback = new ReadBlockSuspendLambda((G.L_2) this.payload, null);
                y2.b_2.n((Mb.B_2) this.owner, null, null, callback, 3);
                return lb.B_2.a;
            }
            case 1: {
                ContentPanel.ImagePanel imagepanel = (ContentPanel.ImagePanel) this.payload;
                ((SwitchLambda) this.owner).invoke(imagepanel.contentId);
                return lb.B_2.a;
            }
            // Throttles payload on the owner ThrottledClick with a fixed 500L delay, where
            // DelayedCallback passes a chosen delay instead.
            case 2: {
                Ab.a_2 callback2 = (Ab.a_2) this.payload;
                ((ThrottledClick) this.owner).throttle(500L, callback2);
                return lb.B_2.a;
            }
            case 3: {
                Ab.l_2 callback3 = (Ab.l_2) this.owner;
                // A null owner is allowed here and in kind 4, and the action then does nothing.
                if (callback3 != null) {
                    callback3.invoke((Schedule) this.payload);
                }
                return lb.B_2.a;
            }
            case 4: {
                Ab.l_2 target4 = (Ab.l_2) this.owner;
                if (target4 != null) {
                    // Passes the day after the selected date, so a selection on a month's last day
                    // yields the first day of the next month. The result also goes through
                    // Bb.n_2.d with the label plusDays(...) before use.
                    LocalDate localdate = ((CalendarUiState) this.payload).calendarSelectionDate.plusDays(1L);
                    Bb.n_2.d(localdate, "plusDays(...)");
                    target4.invoke(localdate);
                }
                return lb.B_2.a;
            }
            case 5:
                ((Ab.l_2) this.owner).invoke((DateRange) this.payload);
                return lb.B_2.a;
            case 6: {
                // Each run builds a fresh request from the schedule the owner state holds at that
                // moment and writes it into the payload holder.
                ScheduleNotificationSettingRequest request = new ScheduleNotificationSettingRequest(((CalendarDetailUiState) this.owner).schedule);
                ((d0.h0_2) this.payload).setValue(request);
                return lb.B_2.a;
            }
            // Owner is called first and the flag is set to FALSE only after it returns, so if
            // owner throws the flag keeps its old value.
            case 7: {
                ((Ab.a_2) this.owner).a();
                ((d0.h0_2) this.payload).setValue(Boolean.FALSE);
                return lb.B_2.a;
            }
            case 8: {
                // The WebView is read from the holder when the action runs, not when it was built,
                // and a null view or a null callback skips the call.
                WebView view = (WebView) ((d0.h0_2) this.owner).getValue();
                if (view != null) {
                    Ab.l_2 onWebView = (Ab.l_2) this.payload;
                    if (onWebView != null) {
                        onWebView.invoke(view);
                    }
                }
                return lb.B_2.a;
            }
            case 9:
                MoviePageScreen.pausePlaybackAndNotify((Ab.l_2) this.owner, (MoviePlayerState) this.payload);
                return lb.B_2.a;
            case 10: {
                ContentDetailViewModel viewmodel = (ContentDetailViewModel) this.owner;
                // getClass() throws a NullPointerException for a null view model before its
                // androidx.lifecycle.S_2.a value is taken.
                viewmodel.getClass();
                y2.b_2.n(androidx.lifecycle.S_2.a(viewmodel), null, null, new RefreshTokenCoroutine(viewmodel, (DetailPage.Section) this.payload, null), 3);
                return lb.B_2.a;
            }
            case 11: {
                ((Ab.l_2) this.owner).invoke((SmgmContent) this.payload);
                return lb.B_2.a;
            }
            // Any kind outside 0 to 11, negatives included, lands here and returns the result of
            // A6.g_2.z instead of lb.B_2.a.
            default:
                return A6.g_2.z(new lb.l_2<>((E4.j_2.a_2) this.owner, (Bb.e_2) this.payload));
        }
    }
}

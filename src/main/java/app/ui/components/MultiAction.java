/*
 * No-argument action whose kind selects one of ten operations on a receiver and an argument, each
 * cast to the types that kind needs. Most kinds invoke a callback or write a state holder and then
 * return lb.B_2.a. Kind 2 instead returns whatever resolve yields for the string.
 */
package app.ui.components;

import android.content.Context;

import app.calendar7.CalendarViewModel;
import app.core.AppCore;
import app.error2.ErrorState;
import app.feed.StateActionFunction;
import app.loading.LoadingController;
import app.nav.BottomBarItem;
import app.notification.NotificationEvent;
import app.notification.NotificationState;
import app.zenlerio.SoundCheckInViewModel;
import schedule.Schedule;

import java.time.YearMonth;

public final class MultiAction implements Ab.a_2 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public MultiAction(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object a() {
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                ((ErrorUiListener) receiver).showError((ErrorState) argument);
                return lb.B_2.a;
            case 1:
                {
                    ((StateActionFunction) receiver).invoke((Schedule) argument);
                    return lb.B_2.a;
                }
            case 2:
                return ((AppCore.Provider) receiver).resolve((String) argument);
            // The callback receives TRUE before the holder is reset to FALSE, so during the
            // callback the holder still has its previous value.
            case 3:
                {
                    Boolean flag = Boolean.TRUE;
                    ((Ab.l_2) receiver).invoke(flag);
                    ((d0.h0_2) argument).setValue(Boolean.FALSE);
                    return lb.B_2.a;
                }
            case 4:
                {
                    NotificationEvent event = ((NotificationState) receiver).event;
                    ((d0.h0_2) argument).setValue(event);
                    return lb.B_2.a;
                }
            // Looks up the string resource by id in the receiver Context and passes the text to
            // the MessageSink.
            case 5:
                {
                    String text = ((Context) receiver).getString(2131820963);
                    Bb.n_2.d(text, "getString(...)");
                    ((MessageSink) argument).show(text);
                    return lb.B_2.a;
                }
            case 6:
                {
                    int defaultFlags = CalendarViewModel.DEFAULT_FLAGS;
                    ((CalendarViewModel) receiver).loadMonth((YearMonth) argument);
                    return lb.B_2.a;
                }
            // Loading is switched off before the holder becomes TRUE.
            case 7:
                ((LoadingController) receiver).setLoading(false);
                ((d0.h0_2) argument).setValue(Boolean.TRUE);
                return lb.B_2.a;
            // Retries until flow.d accepts the copied state. Each pass rereads uiStateFlow and its
            // value, so an update that lands between the read and the write only causes another
            // pass. The argument callback runs only after the loop ends.
            case 8:
                {
                    SoundCheckInViewModel viewModel = (SoundCheckInViewModel) receiver;
                    Pb.j0_2 flow;
                    Object value;
                    do {
                        flow = viewModel.uiStateFlow;
                    } while (!flow.d(value = flow.getValue(), SoundCheckInViewModel.UiState.copy((SoundCheckInViewModel.UiState) value, null, 7)));
                    ((Ab.a_2) argument).a();
                    return lb.B_2.a;
                }
            default:
                {
                    ((Ab.l_2) receiver).invoke((BottomBarItem) argument);
                    return lb.B_2.a;
                }
        }
    }
}

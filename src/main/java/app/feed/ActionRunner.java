/*
 * Runs one of nine actions chosen by the type given at construction, on a value whose expected
 * class depends on that type; a value of the wrong class fails with ClassCastException.
 * Action-only cases return lb.B_2.a, while the rest return what they read: an Account, a refresh
 * result, a string, a Boolean or a D4.a_2.
 */
package app.feed;

import android.webkit.WebView;
import app.account.Account;
import app.account.AccountHost;
import app.calendar4.CalendarSettingViewModel;

public final class ActionRunner implements Ab.a_2 {
    public final int type;
    public final Object value;

    public ActionRunner(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                ((Ab.a_2) this.value).a();
                return lb.B_2.a;
            case 1:
                return (Account) ((AccountHost) this.value).sessionProvider.a();
            case 2:
                return ((AccountHost.Listener) this.value).this$0.refresh();
            case 3: {
                lb.l_2 entry = (lb.l_2) ((lb.i_2) ((L3.x_2) this.value).h).getValue();
                // Null when the entry read from h is null; otherwise its h field, cast to String.
                return entry != null ? (String) entry.h : null;
            }
            case 4:
                return (D4.a_2) ((z4.m_2) this.value).a.d.getValue();
            case 5: {
                androidx.room.c_2 roomHelper = (androidx.room.c_2) this.value;
                // True when a.o() is false or a.s() is true; false only when o() is true and s()
                // is false.
                return Boolean.valueOf(!roomHelper.a.o() || roomHelper.a.s());
            }
            case 6:
                CalendarSettingViewModel.dismissError((CalendarSettingViewModel) this.value);
                return lb.B_2.a;
            case 7:
                ((WebView) this.value).loadUrl("about:blank");
                return lb.B_2.a;
            // Every type outside 0 to 7, negatives included, lands here: it logs under the tag
            // ContentDetailMagazineSection, then passes Boolean.TRUE to the value.
            default: {
                yc.a_2.b_2 logger = yc.a_2.a;
                logger.m("ContentDetailMagazineSection");
                logger.a("overlay visibility: -> true (navigation page)");
                Boolean visible = Boolean.TRUE;
                ((Ab.l_2) this.value).invoke(visible);
                return lb.B_2.a;
            }
        }
    }
}

/*
 * Runs one of eight stored actions chosen by variant, each casting target and argument to the
 * types its branch expects. Variant 3 is the only one that returns a value, a WebView or null;
 * every other branch returns lb.B_2.a.
 */
package app.ui.components;

import a0.R4_2;

import android.webkit.WebView;

import app.nintendo.model.CharacterType;
import app.ui2.ThrottledClick;
import draravan.ContentAccessSession;
import app.feed.StateActionFunction;
import app.onboarding.IpSelectViewModel;
import schedule.Schedule;
import app.uistate.UiState;
import app.webview.WebViewViewModel;

import java.util.Set;

public final class DeferredAction implements Ab.a_2 {
    public final int variant;
    public final Object target;
    public final Object argument;

    public DeferredAction(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                R4_2 state = (R4_2) this.argument;
                // Both values are read when a() runs, not when the object is built, and reach
                // target in this order.
                Integer first = state.d();
                Integer second = state.e.S();
                ((Ab.p_2) this.target).invoke(first, second);
                return lb.B_2.a;
            case 1:
                ((StateActionFunction) this.target).invoke((Schedule) this.argument);
                return lb.B_2.a;
            case 2:
                // The 500L interval is fixed here and not taken from any stored value.
                Ab.a_2 action = (Ab.a_2) this.argument;
                ((ThrottledClick) this.target).throttle(500L, action);
                return lb.B_2.a;
            case 3:
                WebViewViewModel viewModel = (WebViewViewModel) this.target;
                viewModel.getClass();
                d.h_2 activity = (d.h_2) this.argument;
                Bb.n_2.e(activity, "currentActivity");
                // An empty activityRef never equals the activity, so null comes back in that case
                // too.
                Object webView = viewModel.webViewRef.get();
                WebView view = (WebView) webView;
                // Only hand out the WebView to the activity it belongs to
                if (!activity.equals(viewModel.activityRef.get())) {
                    webView = null;
                }
                return (WebView) webView;
            case 4:
                ((d0.h0_2) this.argument).setValue((UiState.Group.Option) this.target);
                return lb.B_2.a;
            case 5:
                // The Set is read from the holder at call time, so target sees its current value.
                Set value = (Set) ((d0.h0_2) this.argument).getValue();
                ((Ab.l_2) this.target).invoke(value);
                return lb.B_2.a;
            case 6:
                ((IpSelectViewModel) this.target).selectIp((CharacterType) this.argument);
                return lb.B_2.a;
            default:
                // The log lines are written before target runs, so they appear even if target
                // throws.
                yc.a_2.b_2 logTree = yc.a_2.a;
                logTree.m("ContentAnalytics");
                logTree.a("RegisterContentLeaveEffect[ON_PAUSE]");
                ((Ab.l_2) this.target).invoke((ContentAccessSession) this.argument);
                return lb.B_2.a;
        }
    }
}

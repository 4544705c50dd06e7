/*
 * Collects two-argument callbacks into one Function2 selected by caseIndex, with target holding
 * the captured object. One case finds the next delimiter in text, one opens a URI in a web view,
 * and one forwards selected text. The rest re-run composable functions with fixed change flags.
 */
package app.content;

import java.net.URI;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.calendar7.CalendarComposablesKt;

import kotlin.Pair;
import kotlin.Unit;

import app.content.playback.PlaceholderContentKt;
import app.content.playback.StatusBanner;

import app.handlers.ConfigLambda;

import app.calendar9.WebViewNavigator;

import analytics.ScreenName;

import app.spot.SoundCheckInput;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import app.support.ComposeUtils;

import app.onboarding.IpSelectScreenKt;

import app.stepping.StepDirection;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchLambda implements Function2 {
    public final int caseIndex;
    public final Object target;

    public DispatchLambda(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    // The first argument is not used.
    public DispatchLambda(int unused, int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // provider.Function2
    public final Object invoke(Object obj, Object obj2) {
        Pair nextRange;
        switch (this.caseIndex) {
            case 0:
                CharSequence text = (CharSequence) obj;
                int currentIndex = ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(text, "\u0024this\u0024DelimitedRangesSequence");
                char[] cArr = (char[]) this.target;
                // Searches from currentIndex for any of the captured delimiter chars. For text a,b
                // with a comma delimiter and index 0, it finds 1 and returns the pair (1, 1),
                // meaning the found index and a length of one. From index 2 it finds nothing and
                // returns null.
                int iIndexOfAny = NotificationSettingsViewModel.indexOfAny(text, cArr, currentIndex, false);
                if (iIndexOfAny < 0) {
                    nextRange = null;
                } else {
                    nextRange = new Pair<>(Integer.valueOf(iIndexOfAny), 1);
                }
                return nextRange;
            case 1:
                URI uri = (URI) obj;
                SoundCheckInput.SoundCheckLink webviewMode = (SoundCheckInput.SoundCheckLink) obj2;
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intrinsics.checkNotNullParameter(webviewMode, "webviewMode");
                String string = uri.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                ((WebViewNavigator) this.target).openUrl(string, ScreenName.SPOT_SPECIAL_CONTENT, Boolean.valueOf(webviewMode == SoundCheckInput.SoundCheckLink.FULLSCREEN), new ConfigLambda(13));
                return Unit.INSTANCE;
            case 2:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is only null-checked through getClass and is otherwise
                // ignored. The flags passed on come from the constant 7, not from the caller.
                int changedFlags = ComposeUtils.changedFlags(7);
                CalendarComposablesKt.ThemedContainer((ComposableLambda) this.target, composer, changedFlags);
                return Unit.INSTANCE;
            case 3:
                byte[] data = (byte[]) obj;
                String selectedText = (String) obj2;
                Intrinsics.checkNotNullParameter(data, "<unused var>");
                Intrinsics.checkNotNullParameter(selectedText, "text");
                ((Function1) this.target).invoke(selectedText);
                return Unit.INSTANCE;
            case 4:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Cases 4 and 5 derive their flags from 1 and the last case from 7, each
                // independent of the incoming Integer.
                int changedFlags2 = ComposeUtils.changedFlags(1);
                IpSelectScreenKt.ShowDialog((Function0) this.target, composer2, changedFlags2);
                return Unit.INSTANCE;
            case 5:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = ComposeUtils.changedFlags(1);
                PlaceholderContentKt.PlaceholderContent((Modifier) this.target, composer3, changedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags4 = ComposeUtils.changedFlags(7);
                // The captured direction is passed straight through to the banner.
                StatusBanner.showStatusBanner((StepDirection) this.target, composer4, changedFlags4);
                return Unit.INSTANCE;
        }
    }
}

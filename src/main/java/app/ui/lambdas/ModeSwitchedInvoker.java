/*
 * Dispatches on mode to one of two screens. Mode 0 builds the account settings screen from a
 * UserAccount and three Function0 callbacks, and any other mode builds the authenticated web view
 * from a WebViewState, two Strings and a Modifier. The four Object fields are cast per branch, so
 * their order and types must match the mode chosen at construction.
 */
package app.ui.lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.account.model.UserAccount;
import app.help.AuthWebViewKt;
import app.help.WebViewState;
import app.support.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ModeSwitchedInvoker implements Function2 {

    public final int mode;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public ModeSwitchedInvoker(Object first, Object second, Object third, Object fourth, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Both branches pass adjustChangedBits(1), a constant, and use the Integer given
                // to invoke only for its cast.
                AccountSettingsScreen.AccountSettings((UserAccount) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, composer, ComposeUtils.adjustChangedBits(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AuthWebViewKt.AuthWebView((WebViewState) this.first, (String) this.second, (String) this.third, (Modifier) this.fourth, composer2, ComposeUtils.adjustChangedBits(1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Packs the arguments of one of two composable calls into a single Function2 that Compose can
 * invoke later with a Composer and a changed-flags Integer. The constructor chosen fixes kind:
 * kind 0 calls BrowserLauncherKt.LaunchBrowser with an action, three Function1 callbacks and a
 * Function0, and any other kind calls ConfirmDialogKt.ConfirmDialogWithDismiss with title,
 * message, two callbacks and a Modifier. Each invoke returns Unit.
 */
package app.browser;

import app.support.ComposeUtils;

import app.ui.components.ConfirmDialogKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.Unit;

import navigation.BrowserOpenAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableAction implements Function2 {
    /**
     * 0 selects the browser launch; every other value selects the confirm dialog.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Function0 thirdArg;
    public final Function fourthArg;
    public final Object fifthArg;
    public final int flags;

    /**
     * The changed argument is not stored. invoke derives the dialog's changed flags from a fixed
     * constant and passes defaults through as the last argument.
     */
    public ComposableAction(String title, String message, Function0 onConfirm, Function0 onDismiss, Modifier modifier, int changed, int defaults) {
        this.kind = 1;
        this.firstArg = title;
        this.secondArg = message;
        this.thirdArg = onConfirm;
        this.fourthArg = onDismiss;
        this.fifthArg = modifier;
        this.flags = defaults;
    }

    @Override // provider.Function2
    public final Object invoke(Object arg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg;
                ((Integer) changedArg).intValue();
                // ORs 1 into the stored flags before updateChangedFlags, and the casts rely on the
                // field order set by the kind-0 constructor.
                BrowserLauncherKt.LaunchBrowser((BrowserOpenAction) this.firstArg, (Function1) this.secondArg, (Function1) this.fourthArg, (Function1) this.fifthArg, this.thirdArg, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer dialogComposer = (Composer) arg;
                ((Integer) changedArg).getClass();
                // Fixed changed value 24577 is used for the dialog instead of the stored or
                // incoming flags.
                int changedFlags = ComposeUtils.updateChangedFlags(24577);
                String title = (String) this.firstArg;
                String message = (String) this.secondArg;
                Function0 onConfirm = this.thirdArg;
                ConfirmDialogKt.ConfirmDialogWithDismiss(title, message, onConfirm, (Function0) this.fourthArg, (Modifier) this.fifthArg, dialogComposer, changedFlags, this.flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fields are filled out of parameter order: secondCallback goes to fourthArg and onDismiss to
     * thirdArg, and invoke reads them back in those same positions.
     */
    public ComposableAction(BrowserOpenAction action, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function0 onDismiss, int changed) {
        this.kind = 0;
        this.firstArg = action;
        this.secondArg = firstCallback;
        this.fourthArg = secondCallback;
        this.fifthArg = thirdCallback;
        this.thirdArg = onDismiss;
        this.flags = changed;
    }
}

/*
 * Runnable with two jobs, picked by which constructor set mode. Mode 0 reports a cancelled
 * authorization: it passes a USER_CANCEL error built from the message to someEngine.a.a along with
 * target, clears the engine's delegate, then tells the old delegate. Mode 1 searches the session
 * commands available from the data source for one whose action equals the message. If it finds one
 * and that command is still available, it sends a new command with that action and the stored
 * bundle and attaches a listener to the result.
 */
package app.callback;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.c3_2;
import com.jaldavan.npf.sdk.core.h3_2;

import android.os.Bundle;
import I3.H0_2;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import java.util.Iterator;

public final class DeferredAuthTask implements Runnable {
    private final String message;
    private final Object extras;
    private final Object target;
    private final int mode;

    public DeferredAuthTask(String message, h3_2 extras, String target) {
        mode = 0;
        this.message = message;
        this.extras = extras;
        this.target = target;
    }

    /**
     * The caller argument is not kept; mode 1 uses only the data source, the action string and the
     * bundle.
     */
    public DeferredAuthTask(H0_2 caller, I3.r_2 dataSource, String errorAction, Bundle params) {
        mode = 1;
        this.message = errorAction;
        this.extras = params;
        this.target = dataSource;
    }

    @Override
    public void run() {
        int mode = this.mode;
        Object target = this.target;
        String message = this.message;
        Object extras = this.extras;
        SessionCommand eventCallback = null;
        switch (mode) {
            default: {
                I3.r_2 dataSource = (I3.r_2) target;
                dataSource.m0();
                I3.r_2.b_2 service = dataSource.c;
                // When service.J() is false, SessionCommands.b is searched instead of
                // service.j0().
                SessionCommands callbacks = (service.J() ? service.j0() : SessionCommands.b);

                // Look for a custom command with this action among the available ones.
                for (Iterator it = callbacks.a.t_4(); it.hasNext(); ) {
                    SessionCommand candidate = (SessionCommand) it.next();
                    // A command matches only when its a field is 0 and its b equals the action;
                    // the loop stops at the first match.
                    if (candidate.a == 0 && candidate.b.equals(message)) {
                        eventCallback = candidate;
                        break;
                    }
                }
                if (eventCallback != null) {
                    dataSource.m0();
                    SessionCommands callbacks2;
                    // The available set is fetched a second time after another m0() call, and the
                    // match must still be in it before anything is sent.
                    if (service.J()) {
                        callbacks2 = service.j0();
                    }
                    else {
                        callbacks2 = SessionCommands.b;
                    }
                    if (callbacks2.a.contains(eventCallback)) {
                        // The matched command is replaced by a new one with the same action and
                        // the stored bundle as extras.
                        eventCallback = new SessionCommand(message, (Bundle) extras);
                        Bundle bundle = Bundle.EMPTY;
                        F6.p_2 b = dataSource.k0(eventCallback);
                        // Attaches an H6.b_2 carrying the action to the returned F6.p_2, run
                        // through F6.f_2.INSTANCE.
                        b.a(new F6.k.a_2<>(b, new H6.b_2(message)), F6.f_2.INSTANCE);
                    }
                }
                break;
            }
            case (0): {
                h3_2 someEngine = (h3_2) extras;
                NPFError error = new NPFError(NPFError.ErrorType.USER_CANCEL, -1, message);
                // The error carrying the caller's message goes to someEngine.a.a; the delegate
                // later gets a separate error with a fixed cancel text.
                someEngine.a.a("naauth_error", (String) target, error);
                c3_2 delegate = someEngine.a();
                error = new NPFError(NPFError.ErrorType.USER_CANCEL, -1,
                        "User canceled for authorization");
                // The delegate is taken and cleared on the engine before it is called, so this
                // path notifies it at most once; a null delegate is skipped.
                someEngine.a((c3_2) null);
                if (delegate != null) {
                    delegate.a(null, error);
                }
                break;
            }
        }
    }

}

/*
 * Routes each invoke argument to the stored callback, shaped by the type, and returns lb.B_2.a in
 * both branches. The argument must be a DorveRen for type 0 and an X7.a_2 otherwise, or the cast
 * fails.
 */
package app.feed;

import app.cydato.DorveRen;
import app.home.ui.HomeDorveRenEvent;

/**
 * Type 0 wraps a DorveRen in a PlayStarted event for the callback. Any other type forwards
 * field g of the day.
 */
public final class ResultMapper implements Ab.l_2 {
    public final int type;
    public final Ab.l_2 callback;

    public ResultMapper(int type, Ab.l_2 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.type) {
            case 0: {
                DorveRen dorveRen = (DorveRen) argument;
                Bb.n_2.e(dorveRen, "it");
                HomeDorveRenEvent.PlayStarted playStarted = new HomeDorveRenEvent.PlayStarted(dorveRen);
                this.callback.invoke(playStarted);
                return lb.B_2.a;
            }
            default: {
                X7.a_2 day = (X7.a_2) argument;
                Bb.n_2.e(day, "it");
                Ab.l_2 callback = this.callback;
                // Only this branch tolerates a null callback; type 0 calls it directly and would
                // throw NullPointerException.
                if (callback != null) {
                    callback.invoke(day.g);
                }
                return lb.B_2.a;
            }
        }
    }
}

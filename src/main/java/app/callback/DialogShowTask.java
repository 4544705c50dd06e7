/*
 * Runnable that shows the d4_2 dialog kept in api.c. With show set, it rewrites api.e through
 * e4_2.b using the key access_token and the token in api.g. It then builds and shows a new d4_2
 * with a progress dialog on top, and 100 ms later calls its a method with the animate flag on the
 * UI thread. Without show, it reshows the existing api.c and calls a at once.
 */
package app.callback;

import com.jaldavan.npf.sdk.core.d4_2;
import com.jaldavan.npf.sdk.core.e4_2;

import java.util.Timer;
import java.util.TimerTask;

public final class DialogShowTask implements Runnable {
    private final e4_2 api;
    private final boolean show;
    private final boolean animate;

    public DialogShowTask(e4_2 api, boolean show, boolean animate) {
        this.api = api;
        this.show = show;
        this.animate = animate;
    }

    @Override
    public final void run() {
        d4_2 dialog;
        String accessToken;
        e4_2 api = this.api;
        boolean show = this.show;

        if (show) {
            accessToken = api.e;
            // A null api.e is passed to d4_2 as it is; a null token leaves api.e unchanged.
            if (accessToken != null) {
                String token = api.g;
                if (token != null) {
                    accessToken = e4_2.b(accessToken, "access_token", token);
                }
                api.e = accessToken;
            }
            dialog = new d4_2(api.i, api.d, api.e, this.animate, api.j);
            api.c = dialog;
            dialog.show();
            // The progress dialog is skipped once the activity in api.i is finishing.
            if (!api.i.isFinishing()) {
                api.i.runOnUiThread(new ProgressDialogTask(api));
            }
            // TimerTask runs on the Timer's own thread, so the task cancels the timer and posts
            // the a(animate) call back to the UI thread.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    api.i.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            api.c.a(animate);
                        }
                    });
                }
            }, 100L);
        } else {
            // This branch requires api.c to be non-null already.
            dialog = api.c;
            dialog.show();
            dialog = api.c;
            dialog.a(this.animate);
        }
    }
}

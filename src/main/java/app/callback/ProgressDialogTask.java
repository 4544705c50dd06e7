/*
 * Runnable that shows a progress dialog kept in api.k, building it only when api.k is null so
 * later runs reuse the same dialog. The dialog holds a large indeterminate spinner centred in a
 * RelativeLayout. It cannot be cancelled by back or an outside touch, and it has no title bar and
 * a transparent window background.
 */
package app.callback;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jaldavan.npf.sdk.core.e4_2;

public final class ProgressDialogTask implements Runnable {
    private final e4_2 api;

    public ProgressDialogTask(e4_2 api) {
        this.api = api;
    }

    @Override
    public final void run() {
        e4_2 api = this.api;
        if (this.api.k == null) {
            RelativeLayout context = new RelativeLayout(api.i);
            ProgressBar progressBar = new ProgressBar(api.i, null, android.R.attr.progressBarStyleLarge);
            progressBar.setIndeterminate(true);
            // 0 is View.VISIBLE.
            progressBar.setVisibility(0);
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(128, 128);
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT; the spinner box is 128 by 128 pixels.
            params.addRule(13);
            context.addView(progressBar, params);
            Dialog dialog = new Dialog(api.i);
            api.k = dialog;
            dialog.setCancelable(false);
            api.k.setCanceledOnTouchOutside(false);
            // Feature 1 is Window.FEATURE_NO_TITLE, which Android requires before setContentView
            // is called.
            api.k.requestWindowFeature(1);
            api.k.setContentView(context);
            Window window = api.k.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the spinner shows over the activity.
                ColorDrawable colorDrawable = new ColorDrawable(0);
                window.setBackgroundDrawable(colorDrawable);
            }
        }
        api.k.show();
    }
}

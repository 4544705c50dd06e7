/*
 * Context-available callback that performs one-time field injection on the activity it was created
 * for.
 */
package app.di;

import com.jaldavan.aquavast.MainActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final BaseActivity activity;

    public ContextAvailableListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        BaseActivity baseActivity = activity;
        // The activity's flag blocks repeat injection; the cast below means a BaseActivity other
        // than MainActivity fails with ClassCastException.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            ((MainActivityInjector) baseActivity.generatedComponent()).inject((MainActivity) baseActivity);
        }
    }
}

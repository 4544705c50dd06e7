package app.di;

import com.jaldavan.aquavast.MainActivity;
import compat.ComponentActivity;
import contextaware.ContextAvailableCallback;

public final class ContextAvailableListener implements ContextAvailableCallback {
    public final BaseActivity activity;

    public ContextAvailableListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onContextAvailable(ComponentActivity componentActivity) {
        BaseActivity baseActivity = activity;
        // Shares BaseActivity's injected flag so injection happens once per instance. The cast
        // throws for any BaseActivity that is not a MainActivity.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            ((MainActivityInjector) baseActivity.getComponent()).inject((MainActivity) baseActivity);
        }
    }
}

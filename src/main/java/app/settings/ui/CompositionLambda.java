/*
 * Adapts two screen entry points to one two-argument composable callback: invoking it casts the
 * composer and calls either the settings route or the browsing history screen with the captured
 * view model and callbacks. Each constructor sets kind to 0 or 1, and invoke switches on that kind
 * to cast the shared viewModel and content fields back to the types that constructor stored.
 */
package app.settings.ui;

import androidx.lifecycle.Q_2;

import app.feed2.BrowsingHistoryScreenKt;
import app.feed2.BrowsingHistoryViewModel;

public final class CompositionLambda implements Ab.p_2 {
    public final int kind;
    public final Q_2 viewModel;  /* SettingsViewModel or BrowsingHistoryViewModel */
    public final Ab.a_2 onFirst;
    public final lb.f_2 content;    /* no-argument callback for Settings, two-argument composable for History */

    public CompositionLambda(SettingsViewModel viewModel, Ab.a_2 onFirst, Ab.a_2 content, int changed) {
        this.kind = 0; this.viewModel = viewModel; this.onFirst = onFirst; this.content = content;
    }

    public CompositionLambda(BrowsingHistoryViewModel viewModel, Ab.p_2 content, Ab.a_2 onFirst, int changed) {
        this.kind = 1; this.viewModel = viewModel; this.content = content; this.onFirst = onFirst;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                // The changed argument is only dereferenced, so null fails here, and is never
                // forwarded; the value passed on is always derived from the constant 1, and
                // neither constructor keeps its own changed parameter.
                d0.j_2 composer = (d0.j_2) composerArg;
                ((Integer) changedArg).getClass();
                int changed = A6.g_2.K(1);
                Ab.a_2 onFirst = this.onFirst;
                // This cast holds only because the settings constructor, the one that sets kind 0,
                // stored an Ab.a_2 here; with any other pairing it would throw ClassCastException.
                Ab.a_2 content = (Ab.a_2) this.content;
                SettingsScreen.SettingsRoute((SettingsViewModel) viewModel, onFirst, content, composer, changed);
                return lb.B_2.a;
            }
            default: {
                d0.j_2 composer = (d0.j_2) composerArg;
                ((Integer) changedArg).getClass();
                int changed = A6.g_2.K(1);
                Ab.p_2 content = (Ab.p_2) this.content;
                Ab.a_2 onFirst = this.onFirst;
                BrowsingHistoryScreenKt.BrowsingHistoryScreen((BrowsingHistoryViewModel) viewModel, content, onFirst, composer, changed);
                return lb.B_2.a;
            }
        }
    }
}

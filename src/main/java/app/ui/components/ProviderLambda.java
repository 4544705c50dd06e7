/*
 * Supplies a value on demand from one captured source object, with kind choosing how to read it.
 * Kinds 1 and 6 trigger an effect instead and return Unit.
 */
package app.ui.components;

import app.account.AccountHolder;
import app.calendar6.CalendarSettingsViewModel;
import app.calendar7.OverscrollOffsetHolder;
import app.di.AquavastBaseApplication;
import app.format.AppHelpers;
import com.jaldavan.npf.sdk.core.SessionHandle;
import kotlin.Lazy;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListState;
import navigation.NavDeepLink;
import patterns.ContentRef;
import progress.ProgressState;
import kotlin.jvm.functions.Function0;
import resolving.Resolver;

/**
 * A lambda implementation.
 */
public final class ProviderLambda implements Function0 {
    public final int kind;
    /**
     * Its type is decided by kind. A mismatch fails with a ClassCastException only when invoke
     * runs.
     */
    public final Object source;

    public ProviderLambda(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object target = this.source;
        switch (this.kind) {
            case 0:
                return ((LazyListState) target).getLayoutInfo();
            case 1:
                ((SessionHandle) ((AccountHolder) target).session.invoke()).begin();
                return Unit.INSTANCE;
            case 2:
                return (SessionHandle) ((AccountHolder.Provider) target).outer.session.invoke();
            case 3:
                // Reading the Lazy computes the pattern on first access. A null pattern yields
                // null; otherwise the result is a ContentRef built from the pattern and 0.
                String pattern = (String) ((Lazy) ((NavDeepLink) target).lazyPattern).getValue();
                ContentRef contentRef = null;
                if (pattern != null) {
                    contentRef = new ContentRef(pattern, 0);
                }
                return contentRef;
            case 4:
                // Resolves the preferences file with a fixed name through AppHelpers, using the
                // application instance as the source.
                return AppHelpers.getPreferencesFile((AquavastBaseApplication) target, "preferences_backup_datastore");
            case 5:
                return ((ProgressState) target).progress.invoke();
            case 6:
                CalendarSettingsViewModel.requireClose((CalendarSettingsViewModel) target);
                return Unit.INSTANCE;
            case 7:
                return ((OverscrollOffsetHolder) target).overscrollOffset.getValue();
            default:
                // Every kind above 7, or below 0, calls resolve on the source.
                return ((Resolver) target).resolve();
        }
    }
}

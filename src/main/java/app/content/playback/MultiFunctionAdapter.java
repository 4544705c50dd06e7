/*
 * One Function2 class stands for three different callbacks, and kind selects which one runs.
 * target holds whatever that callback needs: a Modifier for the skeleton composable (kind 0), a
 * Function1 error handler (kind 1), or a BrowsingHistoryViewModel (any other kind). The expected
 * types of both invoke arguments change with kind, so the kind and target given to the constructor
 * must match.
 */
package app.content.playback;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModelKt;

import app.coroutines.RememberSaveableHelper;
import app.feed2.BrowsingHistoryViewModel;
import app.feed2.RefreshJob;
import app.support.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MultiFunctionAdapter implements Function2 {
    public final int kind;
    public final Object target;

    public MultiFunctionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // The changed flags are the fixed value 7 passed through updateChangedFlags, not a
                // stored value. The Integer p1 is discarded.
                SkeletonPlaceholder.SkeletonPlaceholder((Modifier) this.target, composer, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            // p0 is unboxed and dropped, so a null p0 throws. Only the non-null cause reaches the
            // handler.
            case 1:
                ((Integer) p0).intValue();
                Throwable cause = (Throwable) p1;
                Intrinsics.checkNotNullParameter(cause, "cause");
                ((Function1) this.target).invoke(cause);
                return Unit.INSTANCE;
            default:
                String contentId = (String) p0;
                Intrinsics.checkNotNullParameter(contentId, "contentId");
                BrowsingHistoryViewModel browsingHistoryViewModel = (BrowsingHistoryViewModel) this.target;
                // Starts a RefreshJob in the view model's scope. In the same call it then marks
                // contentId as not a favourite through updateFavorite(contentId, false).
                RememberSaveableHelper.launch$default(ViewModelKt.getViewModelScope(browsingHistoryViewModel), null, null, new RefreshJob(browsingHistoryViewModel, null), 3);
                browsingHistoryViewModel.updateFavorite(contentId, false);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for the kind 0 skeleton variant. The int argument is not stored.
     */
    public MultiFunctionAdapter(Modifier modifier, int i) {
        kind = 0;
        this.target = modifier;
    }
}

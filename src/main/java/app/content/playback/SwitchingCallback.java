/*
 * A Function1 that bundles four one-argument callbacks, chosen by kind, and each reads target and
 * source as different types. The four are: a checked-state change forwarded with a content id
 * (kind 0), a progress event that re-emits a rating value (kind 1), a rating countdown launch
 * (kind 2), and a DisposableEffect body that registers a lifecycle observer (any other kind). The
 * type invoke expects for its argument depends on kind.
 */
package app.content.playback;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModelKt;

import app.content2.ContentData;
import app.contentdetail.ContentDetailViewModel;
import app.contentdetail.ContentUiModel;
import app.contentdetail.RatingCountDownCoroutine;
import app.coroutines.RememberSaveableHelper;
import app.effects.EffectDisposer;
import app.ui.ContentSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchingCallback implements Function1 {
    public final int kind;
    public final Object source;
    public final Object target;

    /**
     * The second constructor argument becomes target and the third becomes source, so callers must
     * pass them in that order.
     */
    public SwitchingCallback(int kind, Object o, Object o2) {
        this.kind = kind;
        this.target = o;
        this.source = o2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                // Sends the source content's id together with the new checked value to the
                // two-argument callback in target.
                Boolean checked = (Boolean) p0;
                ((Function2) this.target).invoke(((ContentData) this.source).getId(), checked);
                return Unit.INSTANCE;
            case 1:
                // The event is only checked for null. What gets forwarded is the value the source
                // model's rating state holds at the moment the event arrives.
                Intrinsics.checkNotNullParameter((ContentSize.EventLogger.ProgressEvent) p0, "it");
                ((Function1) this.target).invoke(((ContentUiModel.MagazineSectionUiModel) this.source).rating.state.getValue());
                return Unit.INSTANCE;
            case 2:
                // Unboxing throws if p0 is null.
                long contentId = (Long) p0;
                ContentDetailViewModel contentDetailViewModel = (ContentDetailViewModel) this.target;
                Context context = (Context) this.source;
                Intrinsics.checkNotNullParameter(context, "context");
                // The countdown coroutine is launched in the view model's scope with the view
                // model, the context and the content id.
                RememberSaveableHelper.launch$default(ViewModelKt.getViewModelScope(contentDetailViewModel), null, null, new RatingCountDownCoroutine(contentDetailViewModel, context, contentId, null), 3);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) p0, "$this$DisposableEffect");
                Lifecycle lifecycle = (Lifecycle) this.target;
                LifecycleEventObserver lifecycleEventObserver = (LifecycleEventObserver) this.source;
                // The observer is added here, and the returned EffectDisposer holds the same
                // lifecycle and observer. The effect's result is therefore tied to the exact pair
                // registered in this call.
                lifecycle.addObserver(lifecycleEventObserver);
                return new EffectDisposer(1, lifecycle, lifecycleEventObserver);
        }
    }
}

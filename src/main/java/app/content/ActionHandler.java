/*
 * Wraps several one-argument callbacks in a single Function1, with caseIndex picking the branch
 * and target holding the one captured object it acts on. The branches delegate a status code,
 * release a player, record a measured image size, forward an error cause, fill navigation options
 * and start a favorites refresh.
 */
package app.content;

import kotlin.jvm.functions.Function1;

import app.format.MathUtils;

import navgraph.PlayerHolder;
import navgraph.SectionScreen;
import navgraph.CalendarRepository;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import app.content.playback.TransformState;

import app.feed3.NewsFeedViewModel;
import app.feed3.FavoriteRefreshAction;

import app.schedule2.ScheduleViewModel;

import app.ui.ContentSize;

import app.nav.result.KeyedNavResult;

import timber.log.Timber;

import geometry.ImageSize;

import formatting.SizeFormatter;

import kotlin.jvm.internal.Intrinsics;

import launching.RememberSaveableHelper;

public final class ActionHandler implements Function1 {
    public final int caseIndex;
    /**
     * Its runtime type depends on caseIndex, and a mismatch fails with ClassCastException at the
     * cast.
     */
    public final Object target;

    public ActionHandler(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // provider.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return ((StatusCodeHandler) this.target).handleStatusCode(((Integer) obj).intValue());
            case 1:
                Intrinsics.checkNotNullParameter((ScheduleViewModel.UiState.SaveResult) obj, "it");
                ((PlayerHolder) this.target).release();
                return Unit.INSTANCE;
            case 2:
                // The packed size is converted first, then logged under the ImageContentGesture
                // tag, and then stored as the transform state's content size.
                long dimension = MathUtils.toDimension(((ImageSize) obj).packedSize);
                TransformState transformState = (TransformState) this.target;
                Timber.Logger logger = Timber.ROOT;
                logger.tag("ImageContentGesture");
                logger.log("originalImageSize: " + SizeFormatter.format(dimension));
                transformState.contentSize = dimension;
                return Unit.INSTANCE;
            case 3:
                ContentSize.SizeState.SizeError state = (ContentSize.SizeState.SizeError) obj;
                Intrinsics.checkNotNullParameter(state, "state");
                ((Function1) this.target).invoke(state.error.cause);
                return Unit.INSTANCE;
            case 4:
                SectionScreen navOptions = (SectionScreen) obj;
                Intrinsics.checkNotNullParameter(navOptions, "\u0024this\u0024navigate");
                String route = ((KeyedNavResult) this.target).getKey();
                Intrinsics.checkNotNullParameter(route, "route");
                // An empty key is rejected before any option is changed, so navOptions stays
                // untouched when this check fails.
                if (NotificationSettingsViewModel.isEmptyString(route)) {
                    throw new IllegalArgumentException("Cannot pop up to an empty route");
                }
                navOptions.route = route;
                navOptions.popUpToId = -1;
                navOptions.popUpToInclusive = false;
                CalendarRepository calendarRepository = new CalendarRepository();
                calendarRepository.singleTop = true;
                Unit unit = Unit.INSTANCE;
                // popUpToInclusive is first cleared and then replaced with singleTop, which was
                // set true just above. The result is inclusive: a key of home pops up to and
                // including home.
                navOptions.popUpToInclusive = calendarRepository.singleTop;
                navOptions.saveState = calendarRepository.restoreState;
                return unit;
            default:
                String value = (String) obj;
                NewsFeedViewModel newsFeedViewModel = (NewsFeedViewModel) this.target;
                // The received string is never read. The refresh coroutine runs in the view
                // model's scope, so it ends when that scope is cancelled.
                RememberSaveableHelper.launch(ViewModelKt.getViewModelScope(newsFeedViewModel), null, null, new FavoriteRefreshAction(newsFeedViewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}

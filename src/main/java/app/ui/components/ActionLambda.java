/*
 * Runs one of several no-argument actions chosen by kind, using the two captured objects content
 * and callback, whose types depend on that kind. Most branches hand a captured value to a view
 * model, navigation controller, state holder or callback and return Unit. The kind 9 branch
 * instead computes and returns a Match or null. Each branch casts the fields to the types it
 * needs, so a kind paired with fields of the wrong types fails with a ClassCastException only when
 * invoke runs.
 */
package app.ui.components;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.account2.LogoutViewModel;
import app.content2.ContentItemState;
import app.favorite.DeleteConfirmDialogState;
import app.home.ui.HomeScheduleUiData;
import app.npf2.NpfViewModel;
import app.webview2.FeedRouter;
import app.ui2.ThrottledClick;
import kotlin.jvm.internal.Intrinsics;
import calendar.MonthItem;
import calendar.MonthLayout;
import calendar.MonthState;
import com.jaldavan.aquavast.MainActivityViewModel;
import kotlin.Unit;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Set;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import loading.Loader;
import matching.Match;
import material.NumberProvider;
import navhost.NavigationController;
import navigation.NavEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

/**
 * A lambda implementation.
 */
public final class ActionLambda implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 11 have their own case, and every other value,
     * including negatives, takes the default branch.
     */
    public final int kind;
    /**
     * The kind fixes the roles of content and callback, not their names. For kind 1, callback
     * holds the HomeScheduleUiData and content the FeedRouter. For kind 9, callback is a Set.
     */
    public final Object content;
    public final Object callback;

    public ActionLambda(int kind, Object content, Object callback) {
        this.kind = kind;
        this.content = content;
        this.callback = callback;
    }

    /**
     * Sets the same fields as the other constructor, with the arguments in a different order. Here
     * callback is typed as Function1, but invoke still casts it per kind.
     */
    public ActionLambda(Function1 callback, Object content, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For kind 0, a null number means no date is sent to the callback at all.
                Number number = ((NumberProvider) this.content).getNumber();
                if (number != null) {
                    // The number is read as epoch milliseconds at UTC, so 86400000 becomes
                    // 1970-01-02 whatever the device time zone.
                    LocalDate date = Instant.ofEpochMilli(number.longValue()).atOffset(ZoneOffset.UTC).toLocalDate();
                    Intrinsics.checkNotNull(date);
                    ((Function1) this.callback).invoke(date);
                }
                return Unit.INSTANCE;
            case 1:
                LocalDate currentDate = ((HomeScheduleUiData) this.callback).currentDate;
                ((FeedRouter) this.content).invoke(currentDate);
                return Unit.INSTANCE;
            case 2:
                ((NavigationController) this.content).navigate((NavEntry) this.callback, false);
                return Unit.INSTANCE;
            case 3: {
                NpfViewModel viewModel = (NpfViewModel) this.content;
                viewModel.getClass();
                Context context = (Context) this.callback;
                // A null context is rejected with an exception before the repository URL is read.
                Intrinsics.checkNotNullParameter(context, "context");
                String url = viewModel.npfRepository.getWebUrl();
                // Opens the repository's web URL with an ACTION_VIEW intent. startActivity throws
                // ActivityNotFoundException when nothing on the device handles it.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return Unit.INSTANCE;
            }
            case 4:
                ((MainActivityViewModel) this.content).launchApp((Application) this.callback);
                return Unit.INSTANCE;
            case 5: {
                LogoutViewModel viewModel = (LogoutViewModel) this.content;
                Activity activity = (Activity) this.callback;
                viewModel.accountRepository.signOutFrom(activity);
                return Unit.INSTANCE;
            }
            case 6:
                ContentItemState value = (ContentItemState) ((MutableState) this.content).getValue();
                ((Function1) this.callback).invoke(value);
                return Unit.INSTANCE;
            case 7: {
                ThrottledClick throttledClick = (ThrottledClick) this.content;
                Function0 action = (Function0) this.callback;
                // The action is not run directly. It is handed to the throttler with 500 as the
                // interval.
                throttledClick.throttle(500L, action);
                return Unit.INSTANCE;
            }
            // Kind 8 clears the flag before it runs the action, so the action already sees the
            // state as false.
            case 8:
                ((MutableState) this.callback).setValue(false);
                ((Function0) this.content).invoke();
                return Unit.INSTANCE;
            case 9: {
                MonthState monthState;
                LazyListLayoutInfo layoutInfo;
                // Kind 9 picks a month from the list's current layout. MonthLayout is built from
                // the layout info and a FeedRouter bound to the same month state.
                MonthLayout calendarLayout = new MonthLayout(layoutInfo = (monthState = (MonthState) this.content).listState.getLayoutInfo(), new FeedRouter(3, monthState));
                boolean empty = calendarLayout.getItems().isEmpty();
                Match found = null;
                Match match;
                if (!empty) {
                    // With viewportStart 0 and viewportEnd 500, the threshold computed below is
                    // 450.
                    int viewportStart = layoutInfo.getViewportStart();
                    // 90% of the viewport extent
                    float threshold = (layoutInfo.getViewportEnd() + viewportStart) * 90.0f / 100.0f;
                    // Items are scanned in list order, and the first one that meets the threshold
                    // ends the loop.
                    ArrayList items = calendarLayout.getItems();
                    int size = items.size();
                    int index = 0;
                    Object candidate;
                    while (true) {
                        if (index >= size) {
                            candidate = null;
                            break;
                        }
                        candidate = items.get(index);
                        index++;
                        MonthItem item = (MonthItem) candidate;
                        int offset = item.info.getOffset();
                        LazyListItemInfo info = item.info;
                        // An item scrolled partly above the top qualifies when size plus its
                        // negative offset reaches the threshold. For example, size 600 at offset
                        // -100 gives 500, which passes 450.
                        if (offset < 0) {
                            int currentOffset = info.getOffset();
                            if (!(info.getSize() + currentOffset >= threshold)) {
                                continue;
                            }
                        } else if (!(info.getSize() - info.getOffset() >= threshold)) {
                            continue;
                        }
                        break;
                    }
                    MonthItem visibleItem = (MonthItem) candidate;
                    if (visibleItem != null) {
                        match = visibleItem.match;
                    } else {
                        match = null;
                    }
                } else {
                    match = null;
                }
                // The match is returned only while the callback set is empty. When the set has any
                // element, the result is null.
                return ((Set) this.callback).isEmpty() ? match : found;
            }
            case 10:
                ((Loader) this.content).setLoading(false);
                ((MutableState) this.callback).setValue(true);
                return Unit.INSTANCE;
            case 11:
                ((Function1) this.callback).invoke(((Context) this.content));
                return Unit.INSTANCE;
            default: {
                // Every kind not listed above lands here and expects a
                // DeleteConfirmDialogState.Show, whose request id is passed to the callback.
                String requestId = ((DeleteConfirmDialogState.Show) this.content).requestId;
                ((Function1) this.callback).invoke(requestId);
                return Unit.INSTANCE;
            }
        }
    }
}

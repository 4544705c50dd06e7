/*
 * Reacts to lifecycle events for a HomeViewModel. On resume it registers the content_feed_polling
 * timer in the feed loader's TimerScheduler, calls checkDateChanged, and hands two coroutine
 * objects with the view-model scope to y2.b_2.n. On pause it stops the feed loader and cancels
 * calendar sync, and every other event is ignored.
 */
package app.feed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import app.home.ui.TimerScheduler;
import app.home.ui.TimerTaskLambda;
import java.util.concurrent.TimeUnit;

public final class FeedLifecycleObserver implements LifecycleEventObserver {
    public final HomeViewModel viewModel;

    public FeedLifecycleObserver(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // Starts content feed polling on resume and stops it on pause.
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int ordinal = event.ordinal();
        HomeViewModel homeViewModel = this.viewModel;
        // Ordinals follow androidx Lifecycle.Event order, where 2 is ON_RESUME and 3 is ON_PAUSE.
        if (ordinal != 2) {
            if (ordinal == 3) {
                homeViewModel.homeFeedLoader.stop();
                homeViewModel.calendarSync.cancel();
                return;
            }
            return;
        }
        t2.a_2 scope = ViewModelKt.getViewModelScope(homeViewModel);
        TimeUnit unit = TimeUnit.MINUTES;
        long fourMinutesMillis = unit.toMillis(4L);
        long fiveMinutesMillis = unit.toMillis(5L);
        TimerScheduler timerScheduler = homeViewModel.homeFeedLoader.timerScheduler;
        timerScheduler.getClass();
        // Mutates the timers map while holding its lock. compute passes any existing
        // content_feed_polling entry to TimerTaskLambda and stores its result under that key. The
        // two durations come to 240000 and 300000 ms.
        synchronized (timerScheduler.timers) {
            TimerScheduler.Timer timer = timerScheduler.timers.compute("content_feed_polling",
                    (new TimerTaskLambda(timerScheduler, scope, "content_feed_polling", 1L, fourMinutesMillis, fiveMinutesMillis))::invoke);
        }
        homeViewModel.checkDateChanged();
        y2.b_2.n(ViewModelKt.getViewModelScope(homeViewModel), null, null, new ObserveSuspendLambda(homeViewModel, null), 3);
        y2.b_2.n(ViewModelKt.getViewModelScope(homeViewModel), null, null, new ClearCacheCoroutine(homeViewModel, null), 3);
    }
}

/*
 * Bundles twelve unrelated no-argument actions into one Function0: kind picks a branch in invoke,
 * and target is the object that branch casts and works on. Some branches compute a value, such as
 * a scroll offset, a capability set, a newly built x2_2 or a list. The others return Unit after
 * side effects: they start coroutines, cancel notifications and pending jobs, blank a WebView,
 * update a state flow or navigate. Because target is typed Object, a kind paired with the wrong
 * target fails with ClassCastException only when invoke runs.
 */
package app.feed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;
import androidx.lifecycle.S_2;
import androidx.room.c_2;
import androidx.work.impl.WorkDatabase;
import app.account.AccountHolder;
import app.account.AccountHolderRef;
import app.account.LazyFactoryC;
import app.calendar.SwitchAction;
import app.calendar6.CalendarSettingsViewModel;
import app.contentdetail.ContentDetailPageUiState;
import app.contentdetail.ContentDetailViewModel;
import app.soundcheck.SpotListLoadJob;
import app.soundcheck.SpotListViewModel;
import app.ui.DefaultProviderFunction0;
import com.jaldavan.npf.sdk.core.j3_2;
import com.jaldavan.npf.sdk.core.x2_2;
import com.jaldavan.npf.sdk.domain.ErrorFactory;
import kotlinx.coroutines.flow.MutableStateFlow;
import helpers.RememberSaveableHelper;
import java.util.ArrayList;
import java.util.List;
import jobs.JobSchedulerUtils;
import jobs.NotificationUtils;
import kotlin.Pair;
import androidx.compose.runtime.State;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListState;
import nav.IconHolder;
import nav.PlayerControls;
import nav.PlayerHolder;
import kotlin.jvm.functions.Function0;
import savedstate.SavedStateObserver;
import app.state.SavedStateOwner;
import kotlin.jvm.internal.Intrinsics;
import work.WorkCleanupHelper;
import work.WorkCleanupUtils;

public final class CleanupTask implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 10 have their own cases, and any other value falls
     * to the default, which navigates through a PlayerHolder.
     */
    public final int kind;
    /**
     * The object the chosen branch casts to its own type, so it has to match kind.
     */
    public final Object target;

    public CleanupTask(int kind, Object payload) {
        this.kind = kind;
        this.target = payload;
    }

    @Override
    public final Object invoke() {
        // Loop index, used only by the job-cancelling branch (kind 8).
        int i = 0;
        switch (kind) {
            case 0:
                LazyListState listState = (LazyListState) target;
                // Reports the first item's scroll offset only while the list sits on its first
                // item. For example, index 0 with offset 35 gives 35f, and index 2 gives 0f
                // whatever its offset.
                return listState.getFirstVisibleItemIndex() == 0 ? (float) listState.getFirstVisibleItemScrollOffset() : 0f;
            case 1:
                return ((AccountHolder) target).getCapabilities();
            case 2:
                AccountHolderRef accountHolderRef = (AccountHolderRef) target;
                AccountHolder accountHolder = accountHolderRef.holder;
                // getClass works as a null check, so a null holder throws NullPointerException
                // before any collaborator is built.
                accountHolder.getClass();
                DefaultProviderFunction0 providerFunction = new DefaultProviderFunction0(2);
                LazyFactoryC lazyFactory = new LazyFactoryC(0);
                j3_2 mapper = new j3_2();
                SwitchAction switchAction = new SwitchAction(2, accountHolder);
                ErrorFactory factory = new ErrorFactory();
                // Builds a new x2_2 on every call from five collaborators, one of them a
                // SwitchAction bound to this holder; nothing is cached between calls.
                return new x2_2(providerFunction, lazyFactory, mapper, switchAction, factory);
            case 3:
                IconHolder iconHolder = (IconHolder) target;
                Pair remaining = (Pair) ((State) iconHolder.lazyEntry).getValue();
                // Falls back to a new empty ArrayList when the state holds no pair or the pair's
                // first element is null, so this branch never returns null.
                if (remaining != null) {
                    List list = (List) remaining.first;
                    if (list != null) {
                        return list;
                    }
                }
                return new ArrayList();
            case 4:
                c_2 roomObject = (c_2) target;
                roomObject.getClass();
                // Only a null check on the target; the branch does nothing else.
                return Unit.INSTANCE;
            case 5:
                SavedStateOwner savedStateOwner = (SavedStateOwner) target;
                SavedStateObserver observer = new SavedStateObserver(savedStateOwner);
                // A new observer instance is created and added on every call, so invoking this
                // kind twice registers two observers.
                savedStateOwner.getLifecycle().addObserver(observer);
                return Unit.INSTANCE;
            case 6:
                CalendarSettingsViewModel.requireClose((CalendarSettingsViewModel) target);
                return Unit.INSTANCE;
            case 7:
                SpotListViewModel spotListViewModel = (SpotListViewModel) target;
                spotListViewModel.getClass();
                // Starts SpotListLoadJob through S_2.a for the view model and returns Unit without
                // waiting for the job.
                RememberSaveableHelper.launch(S_2.a(spotListViewModel), null, null, new SpotListLoadJob(spotListViewModel, null), 3);
                return Unit.INSTANCE;
            case 8:
                WorkCleanupHelper workCleanupHelper = (WorkCleanupHelper) target;
                workCleanupHelper.getClass();
                int sdkInt = Build.VERSION.SDK_INT;
                String tag = JobSchedulerUtils.TAG;
                Context context = workCleanupHelper.context;
                // Cancels the context's notifications first, and only on API level 34 or higher.
                if (sdkInt >= 34) {
                    NotificationUtils.from(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList allPendingJobs = JobSchedulerUtils.getPendingJobs(context, jobScheduler);
                // A null or empty pending list skips the loop; otherwise each pending job is
                // cancelled by its id.
                if (allPendingJobs != null && !allPendingJobs.isEmpty()) {
                    int size = allPendingJobs.size();
                    while (i < size) {
                        Object job = allPendingJobs.get(i);
                        i++;
                        JobSchedulerUtils.cancelJob(jobScheduler, ((JobInfo) job).getId());
                    }
                }
                WorkDatabase workDatabase = workCleanupHelper.database;
                workDatabase.B().B();
                // Runs after the cancel loop, so any jobs it schedules are not in the pending list
                // that was fetched and cancelled above.
                WorkCleanupUtils.schedule(workCleanupHelper.config, workDatabase, workCleanupHelper.options);
                return Unit.INSTANCE;
            case 9:
                WebView webView = (WebView) target;
                // Replaces whatever the WebView was showing with a blank page.
                webView.loadUrl("about:blank");
                return Unit.INSTANCE;
            case 10:
                MutableStateFlow stateFlow = ((ContentDetailViewModel) target).uiState;
                ContentDetailPageUiState updated;
                Object before;
                // Compare-and-set retry loop. If another writer changes uiState between the read
                // and the write, compareAndSet fails and the copy is rebuilt from the newer value,
                // so that update is not lost.
                do {
                    before = stateFlow.getValue();
                    ContentDetailPageUiState current = (ContentDetailPageUiState) before;
                    Intrinsics.checkNotNullParameter(current, "current");
                    // The copy is rebuilt from the latest value inside the loop, so every retry
                    // starts from fresh data.
                    updated = ContentDetailPageUiState.copy(current, false, true, false, false, null, null, false, null, null, 509);
                } while (!stateFlow.compareAndSet(before, updated));
                return Unit.INSTANCE;
            default:
                PlayerHolder playerHolder = (PlayerHolder) target;
                // Navigates the holder to the route "calendar_setting_top".
                PlayerControls.navigate(playerHolder, "calendar_setting_top");
                return Unit.INSTANCE;
        }
    }
}

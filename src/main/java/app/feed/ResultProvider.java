/*
 * Ten no-argument actions share this Function0: selector chooses the branch, and target supplies
 * the object it works on. The branches send a PlayerDestroyed event, open the database builder
 * with ":memory:", launch the settings-load and icon-update coroutines, read a scroll state, and
 * build a SQLite open helper. They also reset part of a detail state, run an action, decide a
 * permission result, and gather the image loader's factory lists. Only the permission branch
 * returns a Boolean, and the last branch drains the holder's factory list.
 */
package app.feed;

import actions.Action;
import analytics.Tracker;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.lifecycle.S_2;
import app.account2.NestedScrollState;
import app.calendar.events.ScheduleViewModel;
import app.calendar.events.UpdateUserEventIconCoroutine;
import app.calendar8.CalendarDetailUiState;
import app.compose.lambda.DetailViewModel;
import app.core.CoreDatabase;
import app.home.ui.HomeDorveRenEvent;
import app.settings.ui.SettingsLoadJob;
import app.settings.ui.SettingsViewModel;
import kotlin.collections.EmptyList;
import collections.ListOps;
import database.OpenHelperConfig;
import kotlinx.coroutines.flow.MutableStateFlow;
import helpers.RememberSaveableHelper;
import imageloading.ImageLoaderHolder;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import com.google.accompanist.permissions.PermissionState;
import permissions.PermissionUtils;
import permissions.PermissionsHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import schedule.Schedule;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

//Synthesized functional adapter
public final class ResultProvider implements Function0 {
	public final int selector;

    public final Object target;

    public ResultProvider(int selector, Object target) {
    	this.selector = selector;
        this.target = target;
    }

    @Override
    public Object invoke() {
    // Loop index, used only by the image-loader branch.
    int i = 0;
    switch (this.selector) {
        case 0:
            HomeDorveRenEvent.PlayerDestroyed event = HomeDorveRenEvent.PlayerDestroyed.INSTANCE;
            ((Function1) this.target).invoke(event);
            return Unit.INSTANCE;
        case 1:
            return ((CoreDatabase.Builder) this.target).open(":memory:");
        case 2:
            SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
            settingsViewModel.getClass();
            RememberSaveableHelper.launch(S_2.a(settingsViewModel), null, null, new SettingsLoadJob(settingsViewModel, null), 3);
            return Unit.INSTANCE;
        case 3:
            return ((NestedScrollState) this.target).scrollState.getValue();
        case 4:
            OpenHelperConfig openHelperConfig = (OpenHelperConfig) this.target;
            String str = openHelperConfig.name;
            // Takes the no-backup path only when a name is set and noBackup is true. For example,
            // the name "app.db" becomes the absolute path of app.db inside getNoBackupFilesDir.
            // Otherwise the configured name is passed on unchanged, even when it is null.
            if (str != null && openHelperConfig.noBackup) {
                Context context = openHelperConfig.context;
                Intrinsics.checkNotNullParameter(context, "context");
                File noBackupFilesDir = context.getNoBackupFilesDir();
                Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "getNoBackupFilesDir(...)");
                String str2 = openHelperConfig.name;
                String absolutePath = new File(noBackupFilesDir, str2).getAbsolutePath();
                OpenHelperConfig.Hook hook = new OpenHelperConfig.Hook();
                SupportSQLiteOpenHelper.Callback callback = openHelperConfig.callback;
                boolean z2 = openHelperConfig.allowDataLoss;
                Context context2 = openHelperConfig.context;
                SQLiteOpenHelper defaultSQLiteOpenHelper = new OpenHelperConfig.Helper(context2, absolutePath, hook, callback, z2);
                // Both paths apply write-ahead logging from the same walEnabled flag.
                defaultSQLiteOpenHelper.setWriteAheadLoggingEnabled(openHelperConfig.walEnabled);
                return defaultSQLiteOpenHelper;
            }
            OpenHelperConfig.Hook hook2 = new OpenHelperConfig.Hook();
            String str4 = openHelperConfig.name;
            boolean z3 = openHelperConfig.allowDataLoss;
            Context context3 = openHelperConfig.context;
            SupportSQLiteOpenHelper.Callback callback2 = openHelperConfig.callback;
            SQLiteOpenHelper defaultSQLiteOpenHelper2 = new OpenHelperConfig.Helper(context3, str4, hook2, callback2, z3);
            defaultSQLiteOpenHelper2.setWriteAheadLoggingEnabled(openHelperConfig.walEnabled);
            return defaultSQLiteOpenHelper2;
        case 5:
            MutableStateFlow mutableStateFlow = ((DetailViewModel) this.target).stateFlow;
            Object previous;
            do {
                previous = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(previous, DetailViewModel.DetailUiState.copy((DetailViewModel.DetailUiState) previous, null, null, null, 15)));
            return Unit.INSTANCE;
        case 6:
            ScheduleViewModel scheduleViewModel = (ScheduleViewModel) this.target;
            Schedule schedule = ((CalendarDetailUiState) scheduleViewModel.uiState.getValue()).schedule;
            // Only a user calendar event may have its icon updated. Any other schedule, including
            // null, throws IllegalArgumentException before a coroutine starts.
            if (!(schedule instanceof Schedule.UserCalendarEvent)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            RememberSaveableHelper.launch(S_2.a(scheduleViewModel), null, null, new UpdateUserEventIconCoroutine(scheduleViewModel, null, schedule), 3);
            return Unit.INSTANCE;
        case 7:
            Tracker.Companion instance = Tracker.instance;
            ((Action) this.target).perform();
            return Unit.INSTANCE;
        case 8:
            PermissionsHolder permissionsHolder = (PermissionsHolder) this.target;
            List<PermissionState> childList = permissionsHolder.permissions;
            // true when at least one permission is granted and every permission is granted or shows a rationale
            if (childList == null || !childList.isEmpty()) {
                Iterator<PermissionState> iterator = childList.iterator();
                do {
                    if (!iterator.hasNext()) {
                        // When no permission is granted, this returns false without running the
                        // second scan.
                        return false;
                    }
                } while (!PermissionUtils.isGranted(iterator.next().getStatus()));
                List<PermissionState> childList2 = permissionsHolder.permissions;
                if (childList2 != null && childList2.isEmpty()) {
                    return true;
                }
                Iterator<PermissionState> iterator2 = childList2.iterator();
                PermissionState state;
                do {
                    if (!iterator2.hasNext()) {
                        return true;
                    }
                    state = iterator2.next();
                } while (PermissionUtils.shouldShowRationale(state.getStatus()) || PermissionUtils.isGranted(state.getStatus()));
            }
            // Reached for an empty permission list, or when a permission is neither granted nor
            // shows a rationale.
            return false;
        default:
            ImageLoaderHolder imageLoaderHolder = (ImageLoaderHolder) this.target;
            List factories = imageLoaderHolder.factories;
            ArrayList childList3 = new ArrayList();
            int size = factories.size();
            for (; i < size; i++) {
                // Each factory returns a list, and all of them are appended in factory order into
                // one result list.
                ListOps.addAll((List) ((Function0) factories.get(i)).invoke(), childList3);
            }
            // The factories are replaced with an empty list after use. A second call therefore
            // runs no factory and returns an empty list.
            imageLoaderHolder.factories = EmptyList.INSTANCE;
            return childList3;
    }
    }
}

/*
 * Bundles one-argument callbacks that each need two captured values, chosen by kind. They place
 * measured children, forward calendar visibility, apply a notification setting, turn a measured
 * size into dp and start playback. They also create a content detail view model, open browsing
 * history content, navigate to a schedule detail, open a calendar event or attach a listener
 * callback. The first and second fields are cast per kind, so the kind given to the constructor
 * must match the stored types. SwitchLambda2's subcompose layout creates kind 0 with its measured
 * placeables and the State it reads.
 */
package app.feed;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.DpSize;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;

import app.calendar.navigation.CalendarNavigation;
import app.calendar9.CalendarEditRoute;
import app.calendar9.NavigationKt;
import app.content2.ContentData;
import app.contentdetail.ContentDetailViewModel;
import app.contentdetail.ContentPlaybackStarter;
import app.contentdetail.DisposableCallback;
import app.contentdetail.PlaybackSessionViewModel;
import app.feed2.BrowsingHistoryViewModel;
import app.home.ScreenLambda;
import app.notification.settings2.ScheduleNotificationSettingRequest;
import callback.Callback;
import handle.ReleaseHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import launcher.ActivityLauncher;
import androidx.media3.common.util.ListenerSet.ListenerHolder;
import timber.log.Timber;
import coil3.network.ConnectivityChecker;
import schedule.Schedule;
import schedule.ScheduleNotificationSetting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// One-argument lambdas with two captured values, selected by kind.
public final class StateActionFunction implements Function1 {
    /**
     * 0 to 8 pick their own case; any other value runs the listener-holder case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object obj) {
        long pack;
        Object second = this.second;
        Object first = this.first;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
                Intrinsics.checkNotNullParameter(layout, "$this$layout");
                // Children are placed only while the state's value is above zero; at zero or below
                // nothing is placed, though the layout keeps the size already given. Every child
                // goes at the origin, so children overlap.
                if (((Number) ((State) second).getValue()).floatValue() > 0.0f) {
                    Iterator it = ((ArrayList) first).iterator();
                    while (it.hasNext()) {
                        layout.place((Placeable) it.next(), 0, 0, 0.0f);
                    }
                }
                return unit;
            case 1:
                // The new set is handed to the first callback before the second callback runs with
                // no argument.
                Set<String> invisibleCalendarIds = (Set) obj;
                Intrinsics.checkNotNullParameter(invisibleCalendarIds, "invisibleCalendarIds");
                ((Function1) first).invoke(invisibleCalendarIds);
                ((Function0) second).invoke();
                return unit;
            case 2:
                ScheduleNotificationSetting setting = (ScheduleNotificationSetting) obj;
                Intrinsics.checkNotNullParameter(setting, "setting");
                MutableState mutableState = (MutableState) second;
                // Does nothing when no request is pending. Otherwise the optional callback gets
                // the pending schedule's id and the chosen setting. The request is then cleared
                // even when the callback is null, so a repeat call finds nothing pending.
                if ((ScheduleNotificationSettingRequest) mutableState.getValue() != null) {
                    Function2 function2 = (Function2) first;
                    if (function2 != null) {
                        ScheduleNotificationSettingRequest value = (ScheduleNotificationSettingRequest) mutableState.getValue();
                        Intrinsics.checkNotNull(value);
                        function2.invoke(value.schedule.getId(), setting);
                    }
                    mutableState.setValue(null);
                }
                return unit;
            case 3:
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(coordinates, "it");
                long j = coordinates.getSize();
                // Each pixel dimension is converted with the captured Density, so 300 by 150
                // pixels at density 2 become 150 by 75 dp before being stored in the MutableState.
                Density density = (Density) first;
                // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
                pack = DpKt.DpSize(density.toDp((int) (j >> 32)), density.toDp((int) (j & 0xffffffffL)));
                ((MutableState) second).setValue(new DpSize(pack));
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                PlaybackSessionViewModel playbackSessionViewModel = (PlaybackSessionViewModel) first;
                playbackSessionViewModel.getClass();
                Context context = (Context) second;
                Intrinsics.checkNotNullParameter(context, "context");
                // Playback start is launched in the view model's own scope rather than awaited
                // here. The returned DisposableCallback, holding the same view model, is what the
                // effect keeps for disposal.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(playbackSessionViewModel), null, null, new ContentPlaybackStarter(context, playbackSessionViewModel, null), 3, null);
                return new DisposableCallback(0, playbackSessionViewModel);
            case 5:
                ContentDetailViewModel.ContentDetailViewModelFactory factory = (ContentDetailViewModel.ContentDetailViewModelFactory) obj;
                Intrinsics.checkNotNullParameter(factory, "factory");
                Timber.LogTree logTree = Timber.INSTANCE;
                String contentId = (String) first;
                String nextContentId = (String) second;
                // Both ids are logged, then passed in the same order to the factory, whose result
                // is the return value.
                logTree.log("VMFactory: contentId = " + contentId + ", nextContentId = " + nextContentId);
                return factory.create(contentId, nextContentId);
            case 6:
                ContentData content = (ContentData) obj;
                Intrinsics.checkNotNullParameter(content, "content");
                // Forwards the content with the result id list held by the UI state object
                // captured when this instance was built.
                List<String> list = ((BrowsingHistoryViewModel.UiState) second).resultContentIds;
                ((Function2) first).invoke(content, list);
                return unit;
            case 7:
                Schedule it3 = (Schedule) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                CalendarNavigation.DetailRoute.INSTANCE.getClass();
                String buildDetailUri = CalendarNavigation.DetailRoute.buildDetailUri(it3);
                Set<String> set = NavigationKt.excludedRoutes;
                // Navigation to the built detail URI happens only when isOnline() returns false.
                if (!((ConnectivityChecker) second).isOnline()) {
                    ScreenLambda screenLambda = new ScreenLambda(14);
                    ((NavController) first).navigate(buildDetailUri, screenLambda);
                }
                return unit;
            case 8:
                Schedule schedule = (Schedule) obj;
                Intrinsics.checkNotNullParameter(schedule, "schedule");
                // Only user calendar events are opened, with their raw start as epoch
                // milliseconds; any other Schedule subtype is ignored.
                if (schedule instanceof Schedule.UserCalendarEvent) {
                    Schedule.UserCalendarEvent userCalendarEvent = (Schedule.UserCalendarEvent) schedule;
                    long toEpochMilli = userCalendarEvent.rawStartedAt.toEpochMilli();
                    CalendarEditRoute.openCalendarEvent((Context) first, (ActivityLauncher) second, userCalendarEvent.eventId, toEpochMilli);
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                ListenerHolder listenerHolder = (ListenerHolder) first;
                // Sets the captured callback on the holder when the effect starts and returns a
                // handle around the same holder for the effect's disposal.
                listenerHolder.callback = (Callback) second;
                return new ReleaseHandle(1, listenerHolder);
        }
    }

    public StateActionFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}

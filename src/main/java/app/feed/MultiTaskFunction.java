/*
 * Bundles several one-argument callbacks in one class, where kind picks the behavior and captured
 * holds the single value that behavior needs. That value is a State for layer alpha, a Bundle for
 * argument checks, a Navigator, an id for a row delete, a Json instance, a schedule view model, a
 * Context or a content model. Each case casts captured to its own type, so the kind and value
 * given to the constructor must match. Only the Navigator constructor gives navOptions a value;
 * the general constructor leaves it null.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlinx.serialization.json.Json;
import app.contentdetail.ContentUiModel;
import app.schedule2.ScheduleViewModel;
import app.scheduleform.ScheduleDraft;
import callback.ReceiverDisposable;
import environment.TimeSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.JsonBuilder;
import timber.log.Timber;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.CancellationException;

// One-argument lambdas, selected by kind.
public final class MultiTaskFunction implements Function1 {
    /**
     * Values 0 to 6 pick their own case; any other value runs the cancellation logging in the
     * default case.
     */
    public final int kind;
    public final Object captured;
    /**
     * Read only by kind 2, where it is passed to Navigator.navigate; null whenever the general
     * constructor was used.
     */
    private final NavOptions navOptions;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                // Reads the captured State each time the layer block runs, so alpha follows the
                // state's current value, which must be a Number.
                graphicsLayer.setAlpha(((Number) ((State) this.captured).getValue()).floatValue());
                return unit;
            case 1:
                String argName = (String) obj;
                Intrinsics.checkNotNullParameter(argName, "argName");
                Bundle source = (Bundle) this.captured;
                Intrinsics.checkNotNullParameter(source, "source");
                // Returns TRUE when the Bundle has no key of that name: with keys {"id"}, "title"
                // gives true and "id" gives false.
                return Boolean.valueOf(!source.containsKey(argName));
            case 2:
                NavBackStackEntry backStackEntry = (NavBackStackEntry) obj;
                Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                NavDestination destination = backStackEntry.getDestination();
                if (destination == null) {
                    destination = null;
                }
                if (destination != null) {
                    backStackEntry.getArguments();
                    Navigator navigator = (Navigator) this.captured;
                    // Navigates to the entry's destination with the entry's arguments and the
                    // stored options; a null result skips both returns below and the case returns
                    // null.
                    NavDestination navigatedTo = navigator.navigate(destination, backStackEntry.getArguments(), this.navOptions, null);
                    if (navigatedTo != null) {
                        // Landing on the same destination returns the original entry unchanged;
                        // otherwise a new entry is built for the destination the navigator
                        // reports, with its default arguments added.
                        if (navigatedTo.equals(destination)) {
                            return backStackEntry;
                        }
                        // The navigator's own state is protected; the entry is made as that state makes it.
                        return NavBackStackEntry.Companion.create(null, navigatedTo, navigatedTo.addInDefaultArgs(backStackEntry.getArguments()), androidx.lifecycle.Lifecycle.State.CREATED, null, java.util.UUID.randomUUID().toString(), null);
                    }
                }
                return null;
            case 3:
                String id = (String) this.captured;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // Deletes the calendar_alarms row whose id equals the captured string and returns
                // the changed-row count that getTotalChangedRows reports for the connection.
                SQLiteStatement prepare = _connection.prepare("DELETE FROM calendar_alarms WHERE id = ?");
                try {
                    prepare.bindText(1, id);
                    prepare.step();
                    int changes = SQLiteConnectionUtil.getTotalChangedRows(_connection);
                    return Integer.valueOf(changes);
                } finally {
                    // Closing in finally releases the statement even when bindText, step or the
                    // row count throws.
                    prepare.close();
                }
            case 4:
                JsonBuilder Json = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(Json, "$this$Json");
                // The new configuration starts from the captured Json's serializers module and
                // turns on encoding of default values.
                Json.setSerializersModule(((Json) this.captured).getSerializersModule());
                Json.setEncodeDefaults(true);
                return unit;
            case 5:
                LocalDate newDate = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(newDate, "it");
                ScheduleViewModel scheduleViewModel = (ScheduleViewModel) this.captured;
                MutableStateFlow stateFlow = scheduleViewModel.getMutableState();
                ScheduleDraft scheduleTimes = ((ScheduleViewModel.UiState) stateFlow.getValue()).getSchedule();
                TimeSource timeSource = scheduleViewModel.getDateTimeProvider();
                // Keeps the draft's start time of day in the provider's zone and moves it onto the
                // picked date. For example, a start at 09:30 local moved to a new date gives 09:30
                // on that date in the same zone.
                ZonedDateTime zonedDateTime = ZonedDateTime.of(newDate, scheduleTimes.getStartedAt().atZone(timeSource.getZoneId()).toLocalTime(), timeSource.getZoneId());
                Instant changed = zonedDateTime.toInstant();
                Object value;
                ScheduleViewModel.UiState uiState;
                ScheduleDraft scheduleTimes2;
                Instant endedAt;
                // Read-modify-write retried until compareAndSet succeeds. If the state changes
                // between the read and the write, the end time is recomputed from the newer value
                // instead of that change being overwritten.
                do {
                    value = stateFlow.getValue();
                    uiState = (ScheduleViewModel.UiState) value;
                    scheduleTimes2 = uiState.getSchedule();
                    Intrinsics.checkNotNull(changed);
                    if (uiState.getSchedule().isAllDay()) {
                        // All-day events keep their span in days; a negative span leaves the end as it is.
                        ScheduleDraft current = ((ScheduleViewModel.UiState) stateFlow.getValue()).getSchedule();
                        ZoneId zoneId = timeSource.getZoneId();
                        LocalDate startDate = current.getStartedAt().atZone(zoneId).toLocalDate();
                        endedAt = current.getEndedAt();
                        LocalDate endDate = endedAt.atZone(zoneId).toLocalDate();
                        // Example: a start on the 3rd and an end on the 5th give 2 days, so
                        // picking the 10th puts the end at the start of the 12th.
                        long days = ChronoUnit.DAYS.between(startDate, endDate);
                        if (days >= 0L) {
                            endedAt = newDate.atStartOfDay(zoneId).plusDays(days).toInstant();
                            Intrinsics.checkNotNull(endedAt);
                        }
                    } else {
                        // Timed events take their new end from shiftByDuration on the view model,
                        // given the new start instant.
                        endedAt = scheduleViewModel.shiftByDuration(changed);
                    }
                } while (!stateFlow.compareAndSet(value, uiState.copy(uiState.isInitialLoadingFinished(), uiState.isSaving(), uiState.getResult(), scheduleTimes2.copy(scheduleTimes2.getId(), scheduleTimes2.getEventId(), scheduleTimes2.getTitle(), scheduleTimes2.getDescription(), scheduleTimes2.isAllDay(), changed, endedAt, scheduleTimes2.getCalendarId(), scheduleTimes2.getNotificationMinutes(), scheduleTimes2.getCharacterType(), scheduleTimes2.getIcon()), uiState.getCalendars(), uiState.isIconEditable())));
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // Returns the result DisposableEffect keeps for disposal, built from the captured
                // Context.
                return new ReceiverDisposable(2, (Context) this.captured);
            default:
                Throwable error = (Throwable) obj;
                // Only cancellations are logged, at debug level under the JSBridge tag with the
                // content id; any other error is ignored and the case still returns Unit.
                if (error instanceof CancellationException) {
                    Timber.Forest logTree = Timber.Forest;
                    logTree.tag("JSBridge");
                    StringBuilder sb = new StringBuilder("observeJSBridgeCallbackEvent[");
                    sb.append(((ContentUiModel) this.captured).getContentId());
                    sb.append("]: cancelled");
                    logTree.d(sb.toString(), new Object[0]);
                }
                return unit;
        }
    }

    public MultiTaskFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.navOptions = null;
    }

    /**
     * Fixes kind 2 and is the only constructor that sets navOptions.
     */
    public MultiTaskFunction(Navigator navigator, NavOptions navOptions) {
        this.kind = 2;
        this.captured = navigator;
        this.navOptions = navOptions;
    }
}

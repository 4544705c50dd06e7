/*
 * Single-argument function object with ten numbered behaviours and a fallback, chosen by
 * switchIndex; the captured target is read as a different type in each branch and must match the
 * index. The branches cover calendar month selection, graphics-layer alpha and scale, binding a
 * player to a PlayerView, measuring the tallest text line, a back-stack predicate, setting a
 * database field by reflection, and forwarding values to callbacks or navigation. Every branch
 * returns kotlin.Unit.INSTANCE except index 3, which returns a Boolean.
 */
package app.ui.components;

import android.net.Uri;
import androidx.media3.ui.PlayerView;
import app.calendar.navigation.CalendarNavigation;
import app.calendar7.CalendarViewModel;
import app.calendar8.CalendarUiState;
import app.calendar8.CalendarUiUpdater;
import app.content.playback.SliderState;
import app.content.route.ContentDetailRoute;
import app.home.ui.MoviePanelPlayerState;
import util.DateUtils;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Iterator;
import java.util.NoSuchElementException;
import navigation.SectionItem;
import schedule.Schedule;

public final class HandlerLambda implements kotlin.jvm.functions.Function1 {
    public final int switchIndex;
    public final Object target;

    public HandlerLambda(int switchIndex, Object target) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (switchIndex) {
            case 5: {
                YearMonth month = (YearMonth) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(month, "it");

                CalendarViewModel vm = (CalendarViewModel) target;
                kotlinx.coroutines.flow.MutableStateFlow uiState = vm.uiState;
                // When the month is already the selected one nothing happens: no state write and
                // no loadMonth call.
                if (!((CalendarUiState) uiState.getValue()).getCalendarSelectionYearMonth().equals(month)) {
                    CalendarUiState state;
                    Object currentObj;
                    LocalDate currentDate;
                    // Rebuilds the new state from the value just read and retries until compareAndSet
                    // accepts it. This way a concurrent change is not overwritten.
                    do {
                        currentObj = uiState.getValue();
                        state = (CalendarUiState) currentObj;

                        CalendarUiUpdater updater = CalendarUiUpdater.INSTANCE;
                        updater.getClass();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "current");

                        // The date put into the copy is today when today falls in the chosen
                        // month, otherwise the first day of that month; month fills the next slot
                        // and every other field is copied from the state just read.
                        currentDate = state.getToday();
                        if (!month.equals(DateUtils.toYearMonth(currentDate))) {
                            currentDate = month.atDay(1);
                        }

                        kotlin.jvm.internal.Intrinsics.checkNotNull(currentDate);
                    } while (!uiState.compareAndSet(currentObj, state.copy(
                            state.getToday(),
                            state.isInitialFetchFinished(),
                            state.isFetchingSchedules(),
                            state.getMonthlySchedules(),
                            currentDate,
                            month,
                            state.getExistsEditableCalendar(),
                            state.getAdjacentMonths(),
                            state.getShouldShowCalendarLink(),
                            state.getFirstDayOfWeek(),
                            state.getShouldShowAboutScheduleAddDialog(),
                            state.isJapanUser(),
                            state.isRefreshing()
                    )));
                    // loadMonth runs only after compareAndSet has succeeded, so the state already
                    // holds the new month when loading starts.
                    vm.loadMonth(month);
                }
                return kotlin.Unit.INSTANCE;
            }

            case 8: {
                Boolean value = (Boolean) p1;
                // Unboxing makes a null argument throw NullPointerException here, even when no
                // callback is set.
                value.booleanValue();
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) target;
                // A null target turns this branch into a no-op.
                if (callback != null) {
                    callback.invoke(value);
                }
                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                PlayerView view = (PlayerView) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                // The player is read from the captured state on every call, so the view gets
                // whatever player the state holds at that moment.
                view.setPlayer(((MoviePanelPlayerState) target).getPlayer().getPlayer());
                return kotlin.Unit.INSTANCE;
            }

            case 9: {
                androidx.compose.ui.graphics.GraphicsLayerScope scope = (androidx.compose.ui.graphics.GraphicsLayerScope) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$graphicsLayer");
                SliderState state = (SliderState) target;
                // The same progress value goes to both scaleX and scaleY. It is read on every call,
                // so the layer follows the current progress.
                float scaleValue = ((Number) state.progressState.getValue()).floatValue();
                scope.setScaleX(scaleValue);
                scope.setScaleY(scaleValue);
                app.transition.GraphicsLayers.setTransformOrigin(scope, 0.5F, 1.0F);
                return kotlin.Unit.INSTANCE;
            }

            case 7: {
                SectionItem item = (SectionItem) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "it");

                ContentDetailRoute route = ContentDetailRoute.INSTANCE;
                route.getClass();
                // The pattern goes to the NavigationLambda as its second argument. That target's
                // index must take its SectionItem branch, anything but 0 and 1; those two branches
                // cast the first argument to Composer and would fail on a SectionItem.
                String contentDetailPattern = ContentDetailRoute.contentDetailPattern;
                ((NavigationLambda) target).invoke(item, contentDetailPattern);
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                androidx.compose.ui.text.TextLayoutResult layout = (androidx.compose.ui.text.TextLayoutResult) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "layoutResult");

                Iterator range = kotlin.ranges.RangesKt.until(0, layout.getLineCount()).iterator();
                Iterator progression = range;
                // A layout with zero lines throws NoSuchElementException here instead of storing a
                // height.
                if (!progression.hasNext()) {
                    throw new NoSuchElementException();
                }

                // The cast holds because the iterator of an Int range is a
                // kotlin.collections.IntIterator, which lets nextInt return primitives.
                kotlin.collections.IntIterator lines = (kotlin.collections.IntIterator) range;
                int firstIdx = lines.nextInt();
                // Tallest line height, rounded up to whole pixels
                Integer maxHeight = (int) (float) Math.ceil(layout.getLineBottom(firstIdx) - layout.getLineTop(firstIdx));

                while (progression.hasNext()) {
                    int currentIdx = lines.nextInt();
                    // Each height is the line's bottom minus its top, rounded up. For example, 12.2
                    // becomes 13.
                    Integer currentHeight = (int) (float) Math.ceil(layout.getLineBottom(currentIdx) - layout.getLineTop(currentIdx));
                    // Keeps the larger height. Example: lines of 17.5 and 16.0 px round to 18 and
                    // 16, so 18 is stored in target's element, the only output of this branch.
                    if (maxHeight.compareTo(currentHeight) < 0) {
                        maxHeight = currentHeight;
                    }
                }

                ((kotlin.jvm.internal.Ref.ObjectRef) target).element = maxHeight;
                return kotlin.Unit.INSTANCE;
            }

            case 3: {
                androidx.navigation.NavDestination destination = (androidx.navigation.NavDestination) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
                // The result is a Boolean rather than kotlin.Unit, so this branch serves as a
                // predicate over destinations.
                androidx.navigation.internal.NavControllerImpl filter = (androidx.navigation.internal.NavControllerImpl) target;

                // Returns true when the destination's id is absent from the saved back-stack map.
                return !filter.getBackStackMap$navigation_runtime_release().containsKey(destination.getId());
            }

            case 4: {
                androidx.sqlite.db.SupportSQLiteDatabase db = (androidx.sqlite.db.SupportSQLiteDatabase) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                // Room's connection manager keeps the opened database (a private field there, so it
                // is set by reflection).
                try {
                    // A reflective failure, such as a missing field, is rethrown as
                    // IllegalStateException with the original as cause; a target that is not a
                    // RoomConnectionManager makes field.set throw IllegalArgumentException, which
                    // is not caught here.
                    java.lang.reflect.Field field = androidx.room.RoomConnectionManager.class.getDeclaredField("supportDatabase");
                    field.setAccessible(true);
                    field.set(target, db);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return kotlin.Unit.INSTANCE;
            }

            case 0: {
                androidx.compose.ui.graphics.GraphicsLayerScope scope = (androidx.compose.ui.graphics.GraphicsLayerScope) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$graphicsLayer");

                // The alpha state (its holder class is an unnamed, obfuscated one, so the state
                // itself is the target). The value is read fresh on each call, so alpha tracks the
                // current state.
                androidx.compose.runtime.State holder = (androidx.compose.runtime.State) target;
                // The value goes to setAlpha exactly as read, with no clamping in this branch.
                float alphaValue = ((Number) holder.getValue()).floatValue();
                scope.setAlpha(alphaValue);
                return kotlin.Unit.INSTANCE;
            }

            case 6: {
                Uri uri = (Uri) p1;
                // The uri goes unchanged to the handle method of the captured UriHandler.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
                ((UriHandler) target).handle(uri);
                return kotlin.Unit.INSTANCE;
            }

            // Reached for every index outside 0 to 9. The string from
            // CalendarNavigation.Detail.buildDetailUri(schedule) is passed to
            // NavHostController.navigate as a route.
            default: {
                Schedule schedule = (Schedule) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(schedule, "schedule");
                CalendarNavigation.Detail route = CalendarNavigation.Detail.INSTANCE;
                route.getClass();
                String uriString = route.buildDetailUri(schedule);
                ((androidx.navigation.NavHostController) target).navigate(uriString);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

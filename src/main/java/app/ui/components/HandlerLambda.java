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
import app.time.DateUtils;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Iterator;
import java.util.NoSuchElementException;
import navigation.SectionItem;
import schedule.Schedule;

/**
 * A one-argument handler. switchIndex picks the case, and target must have the type that case
 * casts it to.
 */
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
                Pb.j0_2 uiState = vm.uiState;
                // Nothing happens when the chosen month is already selected, so loadMonth is not
                // repeated.
                if (!((CalendarUiState) uiState.getValue()).calendarSelectionYearMonth.equals(month)) {
                    CalendarUiState state;
                    Object currentObj;
                    LocalDate currentDate;
                    // Rebuilds the new state from the value just read and retries until uiState.d
                    // accepts it. This way a concurrent change is not overwritten.
                    do {
                        currentObj = uiState.getValue();
                        state = (CalendarUiState) currentObj;

                        CalendarUiUpdater updater = CalendarUiUpdater.INSTANCE;
                        updater.getClass();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "current");

                        currentDate = state.today;
                        // Keeps today as the selected date when the month contains today.
                        // Otherwise it selects the first day of the chosen month.
                        if (!month.equals(DateUtils.toYearMonth(currentDate))) {
                            currentDate = month.atDay(1);
                        }

                        Bb.n_2.b(currentDate);
                    } while (!uiState.d(currentObj, CalendarUiState.copy(
                            state,
                            false,
                            null,
                            currentDate,
                            month,
                            false,
                            false,
                            null,
                            false,
                            false,
                            false,
                            8143
                    )));
                    // Runs once, only after the state update has been accepted.
                    vm.loadMonth(month);
                }
                return kotlin.Unit.INSTANCE;
            }

            case 8: {
                Boolean value = (Boolean) p1;
                value.booleanValue();
                // target may be null, and the value is then dropped.
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) target;
                if (callback != null) {
                    callback.invoke(value);
                }
                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                PlayerView view = (PlayerView) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                // Attaches the player held by the captured MoviePanelPlayerState each time a view
                // is handed in.
                view.setPlayer(((MoviePanelPlayerState) target).player.player);
                return kotlin.Unit.INSTANCE;
            }

            case 9: {
                w0.A_2 scope = (w0.A_2) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$graphicsLayer");
                SliderState state = (SliderState) target;
                // The same progress value goes to both a1 and c0. It is read on every call, so the
                // layer follows the current progress.
                float scaleValue = ((Number) state.progressState.e()).floatValue();
                scope.a1(scaleValue);
                scope.c0(scaleValue);
                scope.l1(t.b_2.b(0.5F, 1.0F));
                return kotlin.Unit.INSTANCE;
            }

            case 7: {
                SectionItem item = (SectionItem) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "it");

                ContentDetailRoute route = ContentDetailRoute.INSTANCE;
                route.getClass();
                String contentDetailPattern = ContentDetailRoute.contentDetailPattern;
                ((NavigationLambda) target).invoke(item, contentDetailPattern);
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                Y0.K_2 layout = (Y0.K_2) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "layoutResult");

                // Walks line indices starting at 0. An empty sequence throws
                // NoSuchElementException, so the layout must have at least one line.
                Iterator range = Gb.h_2.M(0, layout.b.f).iterator();
                Gb.e_2 progression = (Gb.e_2) range;
                if (!progression.hasNext()) {
                    throw new NoSuchElementException();
                }

                mb.z_2 lines = (mb.z_2) range;
                int firstIdx = lines.a();
                // Tallest line height, rounded up to whole pixels
                Integer maxHeight = (int) (float) Math.ceil(layout.g(firstIdx) - layout.f(firstIdx));

                while (progression.hasNext()) {
                    int currentIdx = lines.a();
                    // Each height is the difference of g and f, rounded up. For example, 12.2
                    // becomes 13.
                    Integer currentHeight = (int) (float) Math.ceil(layout.g(currentIdx) - layout.f(currentIdx));
                    // Only a strictly larger height replaces the maximum, so ties keep the earlier
                    // value.
                    if (maxHeight.compareTo(currentHeight) < 0) {
                        maxHeight = currentHeight;
                    }
                }

                ((Bb.B_2) target).g = maxHeight;
                return kotlin.Unit.INSTANCE;
            }

            case 3: {
                androidx.navigation.NavDestination destination = (androidx.navigation.NavDestination) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
                O3.h_2 filter = (O3.h_2) target;

                // Returns true when the destination's key is absent from filter.l.
                return !filter.l.containsKey(destination.h.d);
            }

            case 4: {
                c4.b_2 db = (c4.b_2) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                ((R3.n_2) target).g = db;
                return kotlin.Unit.INSTANCE;
            }

            case 0: {
                w0.A_2 scope = (w0.A_2) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$graphicsLayer");

                v.M_2.a_2 holder = (v.M_2.a_2) target;
                // The value is read fresh on each call, so alpha tracks the holder's current
                // state.
                float alphaValue = ((Number) holder.j.getValue()).floatValue();
                scope.S(alphaValue);
                return kotlin.Unit.INSTANCE;
            }

            case 6: {
                Uri uri = (Uri) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
                ((UriHandler) target).handle(uri);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                Schedule schedule = (Schedule) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(schedule, "schedule");
                CalendarNavigation.Detail route = CalendarNavigation.Detail.INSTANCE;
                route.getClass();
                String uriString = route.buildDetailUri(schedule);
                // Every index not listed above lands here. It navigates to a URI built from the
                // schedule.
                ((androidx.navigation.NavHostController) target).navigate(uriString);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

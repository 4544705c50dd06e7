/*
 * Bundles two-argument callbacks chosen by kind. One is a subcompose measure block that sizes
 * itself to its largest child, and two are composable calls replayed with a Composer. Another
 * forwards a pair of integers and then clears a flag, and the last builds a calendar detail route
 * from an id and schedule type and navigates to it. The first and second fields are cast per kind.
 * The measure block hands its placeables and State to StateActionFunction kind 0, which does the
 * placing.
 */
package app.feed;

import android.net.Uri;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.navigation.NavController;

import app.calendar.navigation.CalendarNavigation;
import app.calendar9.NavigationKt;
import app.home.ScreenLambda;
import app.notification.settings.NotificationSettingViewModel;
import app.notification.settings.NotificationSettingsKt;
import app.webview2.AnimatedViewKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import coil3.network.ConnectivityChecker;
import schedule.ScheduleType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

// Two-argument lambdas, selected by kind.
public final class SwitchLambda2 implements Function2 {
    /**
     * 0 to 3 pick their own case; any other value runs the detail-route case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                SubcomposeMeasureScope SubcomposeLayout = (SubcomposeMeasureScope) arg1;
                Constraints constraints = (Constraints) arg2;
                Intrinsics.checkNotNullParameter(SubcomposeLayout, "$this$SubcomposeLayout");
                ComposableLambdaImpl content = (ComposableLambdaImpl) second;
                State state = (State) first;
                StateContentLambda stateContentLambda = new StateContentLambda(state, content);
                // All content is subcomposed under the one slot id "content", wrapped with the
                // State and the captured content. Each resulting measurable is measured with the
                // incoming constraints unchanged.
                Iterable subcompose = SubcomposeLayout.subcompose("content", new ComposableLambdaImpl(786353331, stateContentLambda, true));
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(subcompose, 10));
                for (Measurable measurable : (Iterable<Measurable>) subcompose) {
                    arrayList.add(measurable.measure(constraints.value));
                }
                // The layout takes the largest width and height of the measured children.
                Iterator it = arrayList.iterator();
                Integer maxHeight = null;
                Integer maxWidth;
                if (!it.hasNext()) {
                    maxWidth = null;
                } else {
                    maxWidth = Integer.valueOf(((Placeable) it.next()).getWidth());
                    while (it.hasNext()) {
                        Integer width = Integer.valueOf(((Placeable) it.next()).getWidth());
                        if (maxWidth.compareTo(width) < 0) {
                            maxWidth = width;
                        }
                    }
                }
                // An empty child list leaves maxWidth null, which becomes width 0.
                int intValue = maxWidth != null ? maxWidth.intValue() : 0;
                Iterator it2 = arrayList.iterator();
                if (it2.hasNext()) {
                    maxHeight = Integer.valueOf(((Placeable) it2.next()).getHeight());
                    while (it2.hasNext()) {
                        Integer height = Integer.valueOf(((Placeable) it2.next()).getHeight());
                        if (maxHeight.compareTo(height) < 0) {
                            maxHeight = height;
                        }
                    }
                }
                // Width and height are maximized separately, so children of 100 by 40 and 80 by 60
                // give a 100 by 60 layout, and no children give 0 by 0.
                int intValue2 = maxHeight != null ? maxHeight.intValue() : 0;
                // Placement is deferred to StateActionFunction kind 0, which places these same
                // placeables only while the State is above zero; no alignment lines are reported.
                StateActionFunction stateActionFunction = new StateActionFunction(0, arrayList, state);
                return SubcomposeLayout.layout(intValue, intValue2, EmptyMap.INSTANCE, stateActionFunction);
            case 1:
                // In both composable cases the second argument must be a Number and is not read;
                // the flags passed on come from the constant instead.
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AnimatedViewKt.showAnimatedView((View) first, (Modifier.Companion) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) arg1;
                ((Number) arg2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                NotificationSettingsKt.NotificationSettingsScreen((NotificationSettingViewModel) first, (Function0) second, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 3:
                // getClass() on each Integer only makes a null argument throw before anything
                // runs. The captured Function2 then gets both integers before the MutableState is
                // set to false.
                Integer num = (Integer) arg1;
                num.getClass();
                Integer num2 = (Integer) arg2;
                num2.getClass();
                ((Function2) first).invoke(num, num2);
                ((MutableState) second).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                String id = (String) arg1;
                ScheduleType scheduleType = (ScheduleType) arg2;
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(scheduleType, "type");
                CalendarNavigation.DetailRoute.INSTANCE.getClass();
                Uri.Builder builder = new Uri.Builder();
                // Builds a relative URI with path calendar_detail, the id appended as one encoded
                // segment, and the schedule type JSON-encoded in the schedule_type query
                // parameter.
                builder.path("calendar_detail");
                builder.appendPath(id);
                Json json = Json.Default;
                json.getClass();
                builder.appendQueryParameter("schedule_type", json.encodeToString(ScheduleType.Companion.serializer(), scheduleType));
                String uri = builder.build().toString();
                Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                Set<String> set = NavigationKt.excludedRoutes;
                // As in StateActionFunction kind 7, navigation happens only when isOnline()
                // returns false.
                if (!((ConnectivityChecker) second).isOnline()) {
                    ScreenLambda screenLambda = new ScreenLambda(14);
                    ((NavController) first).navigate(uri, screenLambda);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The leading int is not stored; the fields are set exactly as in the three-argument
     * constructor.
     */
    public SwitchLambda2(int unused, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public SwitchLambda2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}

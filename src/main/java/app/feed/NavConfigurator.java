/*
 * Acts as a shared one-argument function for navigation, serialization, database and graphics
 * setup, with the behaviour picked by the type passed to the constructor. Most branches reject a
 * null argument through checkNotNullParameter. They then either configure the given builder in
 * place and return kotlin.Unit.INSTANCE, or build and return a value such as a transition or a
 * list of rows. An argument of the wrong class throws ClassCastException, and every Throwable from
 * a branch leaves through rethrow$ unchanged.
 */
package app.feed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import analytics.ContentType;
import app.calendar3.CalendarAlarmEntity;
import app.calendar.navigation.CalendarNavigation;
import schedule.Schedule;
import java.util.ArrayList;

public final class NavConfigurator implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 19 have their own case, and any other value,
     * negative included, runs the graphics layer branch.
     */
    public final int type;

    public NavConfigurator(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object argument) {
        // Any Throwable, checked ones included, is caught and passed to rethrow$, which throws the
        // same object, so callers see the original exception type.
        try {
            // Read once per call and used by the string argument cases 2 and 12.
            androidx.navigation.NavType stringType = androidx.navigation.NavType.StringType;
            switch (this.type) {
                case 0: {
                    // Unboxing fails with NullPointerException on a null argument.
                    float floatValue = ((Float) argument).floatValue();
                    return new OverscrollState(floatValue);
                }
                case 1: {
                    Schedule schedule = (Schedule) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(schedule, "it");
                    // Only an OfficialEvent whose isHomeDisplayable() is false gives false; every
                    // other schedule, including non-OfficialEvent subtypes, gives true.
                    return Boolean.valueOf(!(schedule instanceof Schedule.OfficialEvent) || ((Schedule.OfficialEvent) schedule).isHomeDisplayable());
                }
                case 2: {
                    androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
                    // Declares an optional string argument that is nullable with a null default,
                    // so it may be absent.
                    builder.setType(stringType);
                    builder.setNullable(true);
                    builder.setDefaultValue(null);
                    return kotlin.Unit.INSTANCE;
                }
                case 3: {
                    kotlinx.serialization.json.JsonBuilder jsonBuilder = (kotlinx.serialization.json.JsonBuilder) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                    // With ClassDiscriminatorMode.NONE, no class discriminator property is written
                    // into polymorphic output.
                    jsonBuilder.setClassDiscriminatorMode(kotlinx.serialization.json.ClassDiscriminatorMode.NONE);
                    return kotlin.Unit.INSTANCE;
                }
                case 4: {
                    kotlinx.serialization.json.JsonBuilder jsonBuilder = (kotlinx.serialization.json.JsonBuilder) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                    // Unknown JSON keys are skipped instead of failing decoding.
                    jsonBuilder.setIgnoreUnknownKeys(true);
                    return kotlin.Unit.INSTANCE;
                }
                case 5:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                    return androidx.compose.animation.EnterTransition.Companion.getNone();
                case 6: {
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Reads every row of calendar_alarms; an empty table returns an empty list.
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM calendar_alarms");
                    ArrayList list;
                    try {
                        // Column indexes are looked up once by name before stepping.
                        // getColumnIndexOrThrow throws if the result lacks id or notifyAt.
                        int idIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int notifyAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notifyAt");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String id = statement.getText(idIndex);
                            long notifyAt = statement.getLong(notifyAtIndex);
                            // CalendarAlarmEntity takes notifyAt before id, the reverse of the
                            // order of the column reads.
                            list.add(new CalendarAlarmEntity(notifyAt, id));
                        }
                    } finally {
                        // The finally block closes the statement even when a column lookup or a
                        // step throws.
                        statement.close();
                    }
                    return list;
                }
                case 7:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                    // Cases 7, 8, 9, 11 and 18 all return the same scaleIn(0.9f) transition.
                    return app.transition.Transitions.scaleIn(0.9f);
                case 8:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                    return app.transition.Transitions.scaleIn(0.9f);
                case 9:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                    return app.transition.Transitions.scaleIn(0.9f);
                case 10:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                    // Cases 10, 14 and 15 return slideOutHorizontally and case 13 returns
                    // slideInHorizontally, each with a new NavigationRules(12).
                    return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
                case 11:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                    return app.transition.Transitions.scaleIn(0.9f);
                case 12: {
                    androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
                    // Unlike case 2, this sets only the type; nullability and the default are left
                    // as the builder has them.
                    builder.setType(stringType);
                    return kotlin.Unit.INSTANCE;
                }
                case 13:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                    return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
                case 14:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                    return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
                case 15:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                    return app.transition.Transitions.slideOutHorizontally(new NavigationRules(12));
                case 16: {
                    androidx.navigation.PopUpToBuilder popUpToBuilder = (androidx.navigation.PopUpToBuilder) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
                    // Because inclusive is false, the popUpTo target itself stays on the back
                    // stack.
                    popUpToBuilder.setInclusive(false);
                    return kotlin.Unit.INSTANCE;
                }
                case 17: {
                    androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
                    builder.setType(CalendarNavigation.scheduleTypeNavType);
                    // Nullable, but unlike cases 2 and 19 no default value is set here.
                    builder.setNullable(true);
                    return kotlin.Unit.INSTANCE;
                }
                case 18:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) argument, "$this$composable");
                    return app.transition.Transitions.scaleIn(0.9f);
                case 19: {
                    androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
                    builder.setType(new androidx.navigation.NavType.EnumType<>(ContentType.class));
                    // Non-nullable with ContentType.LINK as the default, so a missing argument
                    // resolves to LINK.
                    builder.setNullable(false);
                    builder.setDefaultValue(ContentType.LINK);
                    return kotlin.Unit.INSTANCE;
                }
                default: {
                    androidx.compose.ui.graphics.GraphicsLayerScope layerScope = (androidx.compose.ui.graphics.GraphicsLayerScope) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                    // Draws the layer offscreen first (CompositingStrategy.Offscreen).
                    app.transition.GraphicsLayers.setCompositingStrategy(layerScope, 1);
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared$) {
            // rethrow$ never returns; the throw keyword only satisfies Java's rule that this path
            // must end.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type parameter T is erased at runtime, so no check happens and the
        // original throwable, checked or not, is thrown as is.
        throw (T) thrown;
    }
}

package app.feed;

import analytics.ContentType;
import app.calendar3.CalendarAlarmEntity;
import app.calendar.navigation.CalendarNavigation;
import app.config.JsonConfig;
import schedule.Schedule;
import java.util.ArrayList;

/**
 * One function object per navigation or JSON setup step, chosen by type. Each case casts the
 * argument to its own expected type, so a mismatched type and argument fail with
 * ClassCastException.
 */
public final class NavConfigurator implements Ab.l_2 {
    public final int type;

    public NavConfigurator(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object argument) {
        try {
            // Read once before the switch and used by cases 2 and 12.
            L3.i_2 stringType = L3.I_2.j;
            switch (this.type) {
                case 0: {
                    float floatValue = ((Float) argument).floatValue();
                    return new OverscrollState(floatValue);
                }
                case 1: {
                    Schedule schedule = (Schedule) argument;
                    Bb.n_2.e(schedule, "it");
                    // Only official events can be filtered out, by their isHomeDisplayable flag.
                    // Every other Schedule kind always passes.
                    return Boolean.valueOf(!(schedule instanceof Schedule.OfficialEvent) || ((Schedule.OfficialEvent) schedule).isHomeDisplayable);
                }
                case 2: {
                    L3.o_2 builder = (L3.o_2) argument;
                    Bb.n_2.e(builder, "$this$navArgument");
                    builder.b(stringType);
                    builder.a.b = true;
                    builder.a(null);
                    return lb.B_2.a;
                }
                case 3: {
                    dc.e_2 jsonBuilder = (dc.e_2) argument;
                    Bb.n_2.e(jsonBuilder, "$this$Json");
                    jsonBuilder.f = dc.a_2.NONE;
                    return lb.B_2.a;
                }
                case 4: {
                    dc.e_2 jsonBuilder = (dc.e_2) argument;
                    int flags = JsonConfig.flags;
                    Bb.n_2.e(jsonBuilder, "$this$Json");
                    jsonBuilder.b = true;
                    return lb.B_2.a;
                }
                case 5:
                    Bb.n_2.e((u.i_2) argument, "$this$composable");
                    return app.transition.Z_2.a;
                case 6: {
                    b4.a_2 connection = (b4.a_2) argument;
                    Bb.n_2.e(connection, "_connection");
                    // Every row of calendar_alarms is read. An empty table gives an empty list,
                    // not null.
                    b4.c_2 statement = connection.N0("SELECT * FROM calendar_alarms");
                    ArrayList list;
                    try {
                        // Column indexes are looked up once before the loop. They sit inside the
                        // try so that a failed lookup still closes the statement.
                        int idIndex = B6.K_2.u(statement, "id");
                        int notifyAtIndex = B6.K_2.u(statement, "notifyAt");
                        list = new ArrayList<>();
                        while (statement.I0()) {
                            String id = statement.f0(idIndex);
                            long notifyAt = statement.G(notifyAtIndex);
                            // The constructor takes notifyAt first and id second, the reverse of
                            // the column lookups above.
                            list.add(new CalendarAlarmEntity(notifyAt, id));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 7:
                    Bb.n_2.e((u.i_2) argument, "$this$composable");
                    // Cases 7, 8, 9, 11 and 18 return identical transitions. Changing one of them
                    // does not change the others.
                    return app.transition.J_2.d(null, 0.9f, 5);
                case 8:
                    Bb.n_2.e((u.i_2) argument, "$this$composable");
                    return app.transition.J_2.d(null, 0.9f, 5);
                case 9:
                    Bb.n_2.e((u.i_2) argument, "$this$composable");
                    return app.transition.J_2.d(null, 0.9f, 5);
                case 10:
                    Bb.n_2.e((u.i_2) argument, "$this$composable");
                    return app.transition.J_2.h(new NavigationRules(12));
                case 11:
                    Bb.n_2.e((u.i_2) argument, "$this$composable");
                    return app.transition.J_2.d(null, 0.9f, 5);
                case 12: {
                    L3.o_2 builder = (L3.o_2) argument;
                    Bb.n_2.e(builder, "$this$navArgument");
                    builder.b(stringType);
                    return lb.B_2.a;
                }
                case 13:
                    Bb.n_2.e((u.i_2) argument, "$this$composable");
                    return app.transition.J_2.f(new NavigationRules(12));
                case 14:
                    Bb.n_2.e((u.i_2) argument, "$this$composable");
                    return app.transition.J_2.h(new NavigationRules(12));
                case 15:
                    Bb.n_2.e((u.i_2) argument, "$this$composable");
                    return app.transition.J_2.h(new NavigationRules(12));
                case 16: {
                    L3.N_2 popUpToBuilder = (L3.N_2) argument;
                    Bb.n_2.e(popUpToBuilder, "$this$popUpTo");
                    popUpToBuilder.a = false;
                    return lb.B_2.a;
                }
                case 17: {
                    L3.o_2 builder = (L3.o_2) argument;
                    Bb.n_2.e(builder, "$this$navArgument");
                    builder.b(CalendarNavigation.scheduleTypeNavType);
                    builder.a.b = true;
                    return lb.B_2.a;
                }
                case 18:
                    Bb.n_2.e((u.i_2) argument, "$this$composable");
                    return app.transition.J_2.d(null, 0.9f, 5);
                case 19: {
                    L3.o_2 builder = (L3.o_2) argument;
                    Bb.n_2.e(builder, "$this$navArgument");
                    builder.b(new L3.I_2.a_2<>(ContentType.class));
                    builder.a.b = false;
                    // The content type argument defaults to ContentType.LINK when the route omits
                    // it.
                    builder.a(ContentType.LINK);
                    return lb.B_2.a;
                }
                default: {
                    w0.A_2 layerScope = (w0.A_2) argument;
                    Bb.n_2.e(layerScope, "$this$graphicsLayer");
                    layerScope.l0(1);
                    return lb.B_2.a;
                }
            }
        } catch (Throwable undeclared$) {
            // The original throwable is rethrown as-is, so checked exceptions from the database
            // read reach the caller unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is converted. The RuntimeException return
        // type only lets the caller write "throw".
        throw (T) thrown;
    }
}

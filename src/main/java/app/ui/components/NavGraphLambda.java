package app.ui.components;

import app.content.route.ContentDetailRoute;
import app.feed.NavigationRules;

public final class NavGraphLambda implements Ab.l_2 {
    public final int switchIndex;

    public NavGraphLambda(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object arg1) {
        // Read on every call, although only cases 9 and 12 use it.
        L3.i_2 stringType = L3.I_2.j;

        switch (switchIndex) {
            case 0: {
                w0.A_2 scope = (w0.A_2) arg1;
                Bb.n_2.e(scope, "$this$graphicsLayer");

                // The fixed factor 0.78 goes to both a1 and c0.
                scope.l1(w0.U_2.b);
                scope.a1(0.78F);
                scope.c0(0.78F);
                return lb.B_2.a;
            }

            case 1: {
                Bb.n_2.e((L3.H_2) arg1, "<this>");
                return lb.B_2.a;
            }

            case 2: {
                L3.H_2 builder = (L3.H_2) arg1;
                Bb.n_2.e(builder, "$this$navigate");

                // The meaning of the numeric argument lies in NavigationRules.
                NavigationRules rules = new NavigationRules(5);
                builder.a("ip_select", rules);
                return lb.B_2.a;
            }

            // Cases 3 to 8, 10 and 11 all return transitions from app.transition.J_2. Cases 3, 4,
            // 5 and 7 share one form, 8 and 10 another, and 6 and 11 a third.
            case 3:
                Bb.n_2.e((u.i_2) arg1, "$this$composable");
                return app.transition.J_2.f(new NavigationRules(12));

            case 11:
                Bb.n_2.e((u.i_2) arg1, "$this$composable");
                return app.transition.J_2.e();

            case 10:
                Bb.n_2.e((u.i_2) arg1, "$this$composable");
                return app.transition.J_2.h(new NavigationRules(12));

            case 8:
                Bb.n_2.e((u.i_2) arg1, "$this$composable");
                return app.transition.J_2.h(new NavigationRules(12));

            case 7:
                Bb.n_2.e((u.i_2) arg1, "$this$composable");
                return app.transition.J_2.f(new NavigationRules(12));

            case 6:
                Bb.n_2.e((u.i_2) arg1, "$this$composable");
                return app.transition.J_2.e();

            case 5:
                Bb.n_2.e((u.i_2) arg1, "$this$composable");
                return app.transition.J_2.f(new NavigationRules(12));

            case 4:
                Bb.n_2.e((u.i_2) arg1, "$this$composable");
                return app.transition.J_2.f(new NavigationRules(12));

            case 9: {
                L3.o_2 builder = (L3.o_2) arg1;
                Bb.n_2.e(builder, "$this$navArgument");
                builder.b(stringType);
                return lb.B_2.a;
            }

            case 12: {
                L3.o_2 builder = (L3.o_2) arg1;
                Bb.n_2.e(builder, "$this$navArgument");
                builder.b(stringType);
                return lb.B_2.a;
            }

            case 13: {
                L3.o_2 builder = (L3.o_2) arg1;
                Bb.n_2.e(builder, "$this$navArgument");

                ContentDetailRoute route = ContentDetailRoute.INSTANCE;
                route.getClass();

                // Unlike cases 9 and 12, this case uses the route's list type and also sets
                // builder.a.b to true.
                builder.b(ContentDetailRoute.stringListArg);
                builder.a.b = true;
                return lb.B_2.a;
            }

            // Every index outside 0 to 13 lands here.
            default: {
                uc.g_2 entry = (uc.g_2) arg1;
                Bb.n_2.e(entry, "entry");

                tc.y_2 path = uc.f_2.l;
                return uc.f_2.a_2.a(entry.a);
            }
        }
    }
}

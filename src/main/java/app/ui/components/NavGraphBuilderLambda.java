package app.ui.components;

import app.account2.NestedScrollState;
import app.feed.NavigationRule;

/**
 * variant selects the behaviour. Values 16 and above fall to the default, so an unknown variant
 * never throws.
 */
public final class NavGraphBuilderLambda implements Ab.l_2 {
    public final int variant;

    public NavGraphBuilderLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object navEnter) {
        switch (variant) {
            case 0:
                Bb.n_2.e((g.a_2) navEnter, "it");
                return lb.B_2.a;
            case 1:
                Bb.n_2.e((u.i_2) navEnter, "$this$composable");
                // Variants 1, 5, 11, 13 and the default all build a NavigationRule(12), but each
                // passes it to a different J_2 method.
                return app.transition.J_2.g(new NavigationRule(12));
            case 2:
                Bb.n_2.e((u.i_2) navEnter, "$this$composable");
                return app.transition.X_2.a;
            case 3:
                b4.c_2 statement = (b4.c_2) navEnter;
                nb.g_2 ids = new nb.g_2<>();
                // The loop runs until I0 returns false, collecting every G(0) value before the
                // result is built.
                while (statement.I0()) {
                    ids.add((int) statement.G(0));
                }
                return A6.h_2.k(ids);
            case 4:
                Bb.n_2.e((u.i_2) navEnter, "$this$composable");
                // Variants 4, 7, 8 and 12 return the same J_2.e() result. Keep the numbers
                // distinct anyway, because callers select by number.
                return app.transition.J_2.e();
            case 5:
                Bb.n_2.e((u.i_2) navEnter, "$this$composable");
                return app.transition.J_2.f(new NavigationRule(12));
            case 6:
                Float in = (Float) navEnter;
                return new NestedScrollState(in);
            case 7:
                Bb.n_2.e((u.i_2) navEnter, "$this$composable");
                return app.transition.J_2.e();
            case 8:
                Bb.n_2.e((u.i_2) navEnter, "$this$composable");
                return app.transition.J_2.e();
            case 9:
                Bb.n_2.e((u.i_2) navEnter, "$this$composable");
                // Variants 9 and 10 are identical.
                return app.transition.J_2.d(null, 0.9F, 5);
            case 10:
                Bb.n_2.e((u.i_2) navEnter, "$this$composable");
                return app.transition.J_2.d(null, 0.9F, 5);
            case 11:
                Bb.n_2.e((u.i_2) navEnter, "$this$composable");
                return app.transition.J_2.f(new NavigationRule(12));
            case 12:
                Bb.n_2.e((u.i_2) navEnter, "$this$composable");
                return app.transition.J_2.e();
            case 13:
                Bb.n_2.e((u.i_2) navEnter, "$this$composable");
                return app.transition.J_2.h(new NavigationRule(12));
            case 14:
                Bb.n_2.e((u.i_2) navEnter, "$this$composable");
                return app.transition.X_2.a;
            case 15:
                w0.A_2 layer = (w0.A_2) navEnter;
                Bb.n_2.e(layer, "$this$graphicsLayer");
                layer.l1(w0.U_2.b);
                // The same factor, 1.3125 (21/16), goes to both a1 and c0.
                layer.a1(1.3125F);
                layer.c0(1.3125F);
                return lb.B_2.a;
            default:
                Bb.n_2.e((u.i_2) navEnter, "$this$composable");
                return app.transition.J_2.i(new NavigationRule(12));
        }
    }
}

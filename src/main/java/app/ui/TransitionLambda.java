package app.ui;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Transition lambdas of the main graph selected by kind (the kinds AppNavGraph builds): a covered
 * screen fades out, a screen shown again by back scales in, and one left by back slides out.
 */
public final class TransitionLambda implements Function1 {
    /** A full width or height: the screen slides by its whole size. */
    private static final Function1<Integer, Integer> FULL_SIZE = size -> size;

    public final int kind;

    public TransitionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) arg, "$this$composable");
        switch (this.kind) {
            case 9:
            case 11:
            case 13:
                return app.transition.Transitions.fadeOut();
            case 15:
                return app.transition.Transitions.scaleIn(0.9f);
            default:
                // Kinds 8, 10 and 12.
                return app.transition.Transitions.slideOutHorizontally(FULL_SIZE);
        }
    }
}

/*
 * Builds an EnterExitTransitionSet from up to three deferred animations held by the factory:
 * enter, exit and size change. A null deferred animation leaves its slot in the set null, and the
 * others are animated with lambdas that close over the same initialState and targetState. The size
 * handed to the size-change lambda is read from whichever of the two states holds data. Which
 * state is tried first depends on whether the transition's current state is
 * SectionScreen.PreEnter.
 */
package app.transition;

import androidx.compose.animation.core.Transition;

import app.common.EnterExitLambda;
import app.graphics.SizeValue;
import app.list.MultiCaseLambda;

public final class EnterExitTransitionFactory implements TransitionFactory {
    public final Transition.DeferredAnimation enter;
    public final Transition.DeferredAnimation exit;
    public final Transition transition;
    public final InitialTransitionState initialState;
    public final TargetTransitionState targetState;
    public final Transition.DeferredAnimation changeSize;

    public EnterExitTransitionFactory(Transition.DeferredAnimation enter, Transition.DeferredAnimation exit, Transition transition, InitialTransitionState initialState, TargetTransitionState targetState, Transition.DeferredAnimation changeSize) {
        this.enter = enter;
        this.exit = exit;
        this.transition = transition;
        this.initialState = initialState;
        this.targetState = targetState;
        this.changeSize = changeSize;
    }

    @Override
    public final EnterExitTransitionSet create() {
        // Each of the three animation results stays null unless the matching deferred animation
        // exists.
        Transition.DeferredAnimation.DeferredAnimationData enterAnimValue = null;

        Transition.DeferredAnimation.DeferredAnimationData exitAnimValue = null;

        SizeValue size;

        Transition.DeferredAnimation.DeferredAnimationData sizeAnimValue = null;

        InitialTransitionState initialState = this.initialState;
        Transition.DeferredAnimation enter = this.enter;
        TargetTransitionState targetState = this.targetState;


        // The enter animation pairs an InitialStateLambda with a MultiCaseLambda, both built over
        // the initial and target states.
        if (enter != null) {
            Transition.DeferredAnimation.DeferredAnimationData transitionValue = enter.animate(new InitialStateLambda(initialState, targetState),
                    new MultiCaseLambda(8, initialState, targetState));

            enterAnimValue = transitionValue;
        }

        Transition.DeferredAnimation exit = this.exit;

        // The exit animation uses a TargetStateLambda and an EnterExitLambda over the same two
        // states.
        if (exit != null) {
            exitAnimValue = exit.animate(new TargetStateLambda(initialState, targetState),
                    new EnterExitLambda(5, initialState, targetState));
        }

        // The size source depends on whether the transition is still before entering
        if (this.transition.getCurrentState() == SectionScreen.PreEnter) {
            // Before entering, the initial state's size is preferred and the target's is the
            // fallback; in any other current state the order is reversed. For example, if the
            // current state is PreEnter and initialState has no data but targetState does, size
            // comes from targetState. If neither state has data, size is null.
            TransitionStateData transitionData = initialState.getState().data;
            if (transitionData != null) {
                size = new SizeValue(transitionData.size);
            } else {
                TransitionStateData transitionData2 = targetState.getState().data;
                size = transitionData2 != null ? new SizeValue(transitionData2.size) : null;
            }
        } else {
            TransitionStateData transitionData = targetState.getState().data;
            if (transitionData != null) {
                size = new SizeValue(transitionData.size);
            } else {
                TransitionStateData transitionData2 = initialState.getState().data;
                size = transitionData2 != null ? new SizeValue(transitionData2.size) : null;
            }
        }

        Transition.DeferredAnimation chgeSize = this.changeSize;
        // size is computed even when changeSize is null, but its only use is as input to
        // ChangeSizeLambda, which receives null when neither state had data.
        if (chgeSize != null) {
            ChangeSizeLambda sizeTransitionSpec = new ChangeSizeLambda(size, initialState, targetState);
            // The size change passes CalendarRepository.INSTANCE as its first animate argument,
            // where enter and exit pass state lambdas.
            sizeAnimValue = chgeSize.animate(CalendarRepository.INSTANCE, sizeTransitionSpec);
        }

        // The set's arguments follow the order enter, exit, size.
        EnterExitTransitionSet transitionSet = new EnterExitTransitionSet(enterAnimValue, exitAnimValue, sizeAnimValue);

        return transitionSet;
    }
}

/*
 * Nine one-argument callbacks share this Function1: selector picks a branch in invoke, and payload
 * holds the object that branch captured. The argument given to invoke is cast to the type the
 * branch expects. Depending on the branch, it wraps a value in a home event, places a Placeable at
 * the origin, adjusts navigation options, forwards an SDK error, computes a pixel offset,
 * delegates to a function reference, selects a calendar date, runs a callback or launches a
 * premiere refresh. The second constructor fixes selector to 5 for the function-reference case.
 */
package app.feed;

import androidx.lifecycle.ViewModelKt;
import app.calendar7.CalendarViewModel;
import contentdetail.ContentDetailViewModel;
import app.contentdetail.PremiereRefreshJob;
import app.cydato.DorveRen;
import app.home.NavBackLambda;
import app.home.ui.HomeDorveRenEvent;
import app.braneza.BraneZa;
import com.jaldavan.npf.sdk.NPFError;
import kotlinx.coroutines.BuildersKt;
import java.time.LocalDate;
import kotlin.Unit;
import androidx.compose.ui.layout.Placeable;
import androidx.navigation.NavOptionsBuilder;
import navigation.SectionItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

//Synthesized functional adapter
public final class EventHandler implements Function1 {
	/**
	 * Branch key for invoke. Values 0 to 7 pick their own cases, and any other value falls to the
	 * default branch, which takes a String.
	 */
	public final int selector;

    /**
     * Captured object whose type depends on selector; pairing it with the wrong selector throws
     * ClassCastException inside invoke.
     */
    public final Object payload;

    public EventHandler(int selector, Object payload) {
    	this.selector = selector;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object o) {
    switch (this.selector) {
        case 0:
            DorveRen dorveRen = (DorveRen) o;
            Intrinsics.checkNotNullParameter(dorveRen, "it");
            HomeDorveRenEvent.Error event = new HomeDorveRenEvent.Error(dorveRen);
            ((Function1) this.payload).invoke(event);
            return Unit.INSTANCE;
        case 1:
            Placeable.PlacementScope scope = (Placeable.PlacementScope) o;
            Intrinsics.checkNotNullParameter(scope, "$this$layout");
            // Places the captured Placeable at offset (0, 0) with z-index 0.
            scope.place((Placeable) this.payload, 0, 0, 0.0F);
            return Unit.INSTANCE;
        case 2:
            NavOptionsBuilder navigationScope = (NavOptionsBuilder) o;
            Intrinsics.checkNotNullParameter(navigationScope, "$this$navigateOrHandleBraneZaOpeningUrl");
            // Pops the back stack up to the BraneZa key only when the section item asks for its
            // web view to be popped; otherwise the navigation options stay unchanged.
            if (((SectionItem) this.payload).getPopWebView()) {
                BraneZa.INSTANCE.getClass();
                String route = BraneZa.INSTANCE.getKey();
                NavBackLambda navBackLambda = new NavBackLambda(1);
                navigationScope.popUpTo(route, navBackLambda);
            }
            return Unit.INSTANCE;
        case 3:
            NPFError nPFError = (NPFError) o;
            // The sign-in SDK's device-token callback (an SDK internal the stand-in does not have) is
            // called as the one-argument callback it is. It may be null, and the error is then
            // dropped.
            Function1 registerDeviceTokenCallback = (Function1) this.payload;
            if (registerDeviceTokenCallback != null) {
                registerDeviceTokenCallback.invoke(nPFError);
            }
            return Unit.INSTANCE;
        case 4:
            Density densityScope = (Density) o;
            Intrinsics.checkNotNullParameter(densityScope, "$this$offset");
            // The state is read on every call, so a new value shows up the next time the offset is
            // computed.
            int intValue = ((Number) ((State) this.payload).getValue()).intValue();
            // The state's value in dp, as a horizontal offset in whole pixels (the cast truncates
            // toward zero, so 12.7 px becomes 12).
            return app.transition.LayoutSizes.horizontalOffset(densityScope, intValue);
        case 5:
            Integer number = (Integer) o;
            // getClass works as a null check on the argument before it is forwarded.
            number.getClass();
            // The result's holder type is an unnamed (obfuscated) one, so it is returned as it is.
            return ((Function1) (FunctionReference) this.payload).invoke(number);
        case 6:
            LocalDate localDate = (LocalDate) o;
            Intrinsics.checkNotNullParameter(localDate, "it");
            ((CalendarViewModel) this.payload).selectDate(localDate);
            return Unit.INSTANCE;
        // Runs the captured callback the same way for true and false.
        case 7:
            ((Boolean) o).booleanValue();
            ((Function0) this.payload).invoke();
            return Unit.INSTANCE;
        default:
            // Each call launches a new PremiereRefreshJob in the view model's scope without
            // waiting for it, so calls in quick succession start separate jobs.
            String str = (String) o;
            ContentDetailViewModel contentDetailViewModel = (ContentDetailViewModel) this.payload;
            BuildersKt.launch(ViewModelKt.getViewModelScope(contentDetailViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope2, continuation) -> new PremiereRefreshJob(contentDetailViewModel).run((kotlin.coroutines.Continuation) continuation));
            return Unit.INSTANCE;
    }
    }

    /**
     * Builds the function-reference handler with selector 5. The cast throws ClassCastException
     * for a Function1 that is not a FunctionReference.
     */
    public EventHandler(Function1 function) {
    	this.selector = 5;
        this.payload = (FunctionReference) function;
    }
}

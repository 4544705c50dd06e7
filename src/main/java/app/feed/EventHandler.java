package app.feed;

import androidx.lifecycle.S_2;
import app.calendar7.CalendarViewModel;
import app.contentdetail.ContentDetailViewModel;
import app.contentdetail.PremiereRefreshJob;
import app.cydato.DorveRen;
import app.home.NavBackLambda;
import app.home.ui.HomeDorveRenEvent;
import app.braneza.BraneZaRoute;
import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.notification.PushNotificationChannel;
import helpers.RememberSaveableHelper;
import java.time.LocalDate;
import kotlin.Unit;
import layout.ComposeLayout;
import nav.NavigationScope;
import navigation.SectionItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import units.PackedOffset;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import values.ValueHolder;

//Synthesized functional adapter
public final class EventHandler implements Function1 {
	public final int selector;

    public final Object payload;

    public EventHandler(int selector, Object payload) {
    	this.selector = selector;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object o) {
    // Each selector casts payload to a different type, so payload must match the selector it was
    // built with or the cast throws ClassCastException.
    switch (this.selector) {
        case 0:
            DorveRen dorveRen = (DorveRen) o;
            Intrinsics.checkNotNullParameter(dorveRen, "it");
            HomeDorveRenEvent.Error event = new HomeDorveRenEvent.Error(dorveRen);
            ((Function1) this.payload).invoke(event);
            return Unit.INSTANCE;
        case 1:
            ComposeLayout.Scope scope = (ComposeLayout.Scope) o;
            Intrinsics.checkNotNullParameter(scope, "$this$layout");
            // The child is placed at the origin with zero z-index.
            scope.place((ComposeLayout) this.payload, 0, 0, 0.0F);
            return Unit.INSTANCE;
        case 2:
            NavigationScope navigationScope = (NavigationScope) o;
            Intrinsics.checkNotNullParameter(navigationScope, "$this$navigateOrHandleBraneZaOpeningUrl");
            // The pop back to the web view route happens only when the section asks for it.
            // Otherwise navigation is left as is.
            if (((SectionItem) this.payload).popWebView) {
                BraneZaRoute.INSTANCE.getClass();
                String route = BraneZaRoute.route;
                NavBackLambda navBackLambda = new NavBackLambda(1);
                navigationScope.popUpTo(route, navBackLambda);
            }
            return Unit.INSTANCE;
        case 3:
            NPFError nPFError = (NPFError) o;
            PushNotificationChannel.RegisterDeviceTokenCallback registerDeviceTokenCallback = (PushNotificationChannel.RegisterDeviceTokenCallback) this.payload;
            // The callback may be null, and the error is then dropped.
            if (registerDeviceTokenCallback != null) {
                registerDeviceTokenCallback.onRegisterDeviceTokenComplete(nPFError);
            }
            return Unit.INSTANCE;
        case 4:
            Density densityScope = (Density) o;
            Intrinsics.checkNotNullParameter(densityScope, "$this$offset");
            int intValue = ((Number) ((State) this.payload).getValue()).intValue();
            float offsetPx = densityScope.toPx(intValue);
            // The cast truncates toward zero, so 12.7 px becomes 12.
            int round = (int) offsetPx;
            long x = round;
            // x in the upper 32 bits, y = 0 in the lower 32 bits
            long leftShifted = x << 32 | 0 & 0xffffffffL;
            // With x = 12 the packed value is 12 << 32 = 51539607552, and the low half stays 0.
            return new PackedOffset(leftShifted);
        case 5:
            Integer number = (Integer) o;
            // getClass() only forces a NullPointerException on a null argument. The value is
            // passed on unchanged.
            number.getClass();
            return ((ValueHolder) ((Function1) (FunctionReference) this.payload).invoke(number)).value;
        case 6:
            LocalDate localDate = (LocalDate) o;
            Intrinsics.checkNotNullParameter(localDate, "it");
            ((CalendarViewModel) this.payload).selectDate(localDate);
            return Unit.INSTANCE;
        case 7:
            ((Boolean) o).booleanValue();
            ((Function0) this.payload).invoke();
            return Unit.INSTANCE;
        default:
            // The string argument is not read. Any value starts a PremiereRefreshJob for the view
            // model.
            String str = (String) o;
            ContentDetailViewModel contentDetailViewModel = (ContentDetailViewModel) this.payload;
            RememberSaveableHelper.launch(S_2.a(contentDetailViewModel), null, null, new PremiereRefreshJob(contentDetailViewModel, null), 3);
            return Unit.INSTANCE;
    }
    }

    /**
     * This constructor always builds selector 5, and the function must be a FunctionReferenceBase
     * or the cast throws.
     */
    public EventHandler(Function1 function) {
    	this.selector = 5;
        this.payload = (FunctionReference) function;
    }
}

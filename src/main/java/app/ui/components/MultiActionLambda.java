/*
 * A one-argument callback whose kind picks one of fourteen unrelated jobs on a single captured
 * payload. The jobs include layout placement, a DisposableEffect result, SDK and web view
 * callbacks, navigation state and routing, a polymorphic serial descriptor, playback seeking,
 * image error forwarding and sending a request body. Kinds 0 to 12 each have a case, and any other
 * value goes to the request sender. Kinds 1, 3, 5 and 10 return a computed value, and the rest
 * return Unit.
 */
package app.ui.components;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import analytics.ScreenName;
import app.calendar9.WebViewNavigator;
import app.calendar.navigation.CalendarNavigation;
import app.content.playback.MoviePlayerState;
import app.feed.DisposableAction;
import app.feed.NavigationRules;
import kotlin.jvm.internal.Intrinsics;
import app.webview2.WebViewState;
import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.internal.impl.UnityBridge;
import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.PolymorphicKind;
import java.util.HashMap;
import java.util.List;
import layout.DisposableHolder;
import media.DataSource;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.DisposableEffectScope;
import schedule.Schedule;
import v4.RequestSender;

public final class MultiActionLambda implements Function1 {
    public final int kind;
    public final Object payload;
    public MultiActionLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                androidx.compose.ui.layout.Placeable.PlacementScope layoutScope = (androidx.compose.ui.layout.Placeable.PlacementScope) p1;
                Intrinsics.checkNotNullParameter(layoutScope, "$this$layout");
                // Places the captured placeable at the origin with zIndex 0.
                layoutScope.place((androidx.compose.ui.layout.Placeable) payload, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope) p1, "$this$DisposableEffect");
                DisposableHolder badgeSignal = (DisposableHolder) payload;
                // The disposable result gets the holder's handle, or null when no holder was
                // captured.
                return new DisposableAction(0, badgeSignal != null ? badgeSignal.getHandle() : null);
            }
            case 2: {
                // The NPF status is forwarded unchanged to the captured completion callback.
                NPFError status = (NPFError) p1;
                ((UnityBridge.p_2) payload).onComplete(status);
                return Unit.INSTANCE;
            }
            case 3: {
                Bundle bundle = (Bundle) p1;
                // navigation-compose's saver: a fresh controller for the context, with the compose
                // and dialog navigators, restored from the saved bundle (a null bundle restores
                // nothing).
                androidx.navigation.NavHostController playerHolder = new androidx.navigation.NavHostController((Context) payload);
                playerHolder.getNavigatorProvider().addNavigator(new androidx.navigation.compose.ComposeNavigator());
                playerHolder.getNavigatorProvider().addNavigator(new androidx.navigation.compose.DialogNavigator());
                playerHolder.restoreState(bundle);
                return playerHolder;
            }
            case 4: {
                // Stores the view itself in the state's currentUrl holder.
                View webView = (View) p1;
                ((WebViewState) payload).currentUrl.setValue(webView);
                return Unit.INSTANCE;
            }
            case 5: {
                String key = (String) p1;
                Intrinsics.checkNotNullParameter(key, "key");
                BaseBundle bundle = (Bundle) payload;
                Intrinsics.checkNotNullParameter(bundle, "source");
                // Returns true when the bundle lacks the key. For a bundle holding only a, the key
                // a gives false and b gives true.
                return !bundle.containsKey(key);
            }
            case 6: {
                ((Boolean) p1).getClass();
                ((androidx.navigation.NavController) payload).popBackStack();
                return Unit.INSTANCE;
            }
            case 7: {
                ClassSerialDescriptorBuilder buildSerialDescriptor = (ClassSerialDescriptorBuilder) p1;
                Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                // type is added first, so it gets element index 0 and value gets index 1; neither
                // element is optional or carries annotations.
                buildSerialDescriptor.element("type", kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE).getDescriptor(), kotlin.collections.CollectionsKt.emptyList(), false);
                kotlinx.serialization.PolymorphicSerializer polymorphicSerializer = (kotlinx.serialization.PolymorphicSerializer) payload;
                // "value" is a contextual element named after the serializer's base class,
                // next to the string "type" element.
                SerialDescriptor valueDescriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + polymorphicSerializer.getBaseClass().getSimpleName() + ">", kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
                buildSerialDescriptor.element("value", valueDescriptor, kotlin.collections.CollectionsKt.emptyList(), false);
                // The serializer's class annotations (private there, so read by reflection).
                try {
                    java.lang.reflect.Field annotations = kotlinx.serialization.PolymorphicSerializer.class.getDeclaredField("_annotations");
                    annotations.setAccessible(true);
                    buildSerialDescriptor.setAnnotations((List) annotations.get(polymorphicSerializer));
                } catch (ReflectiveOperationException e) {
                    // A missing field or denied access surfaces as an IllegalStateException that
                    // wraps the reflective cause.
                    throw new IllegalStateException(e);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                String deepLink = (String) p1;
                Intrinsics.checkNotNullParameter(deepLink, "url");
                ((WebViewNavigator) payload).invoke(deepLink, ScreenName.SPOT_SPECIAL_CONTENT, Boolean.FALSE, new NavigationRules(15));
                return Unit.INSTANCE;
            }
            case 9: {
                Schedule.UserCalendarEvent it = (Schedule.UserCalendarEvent) p1;
                Intrinsics.checkNotNullParameter(it, "schedule");
                CalendarNavigation.Edit.INSTANCE.getClass();
                // Builds the route calendar_edit?schedule=<json>, where Uri.Builder
                // percent-encodes the event's JSON text, then navigates there with no options or
                // extras.
                Uri.Builder appendQueryParameter = Uri.parse("calendar_edit").buildUpon();
                kotlinx.serialization.json.Json.Default.getClass();
                String scheduleJson = appendQueryParameter.appendQueryParameter("schedule", kotlinx.serialization.json.Json.Default.encodeToString(Schedule.UserCalendarEvent.Companion.serializer(), it)).toString();
                Intrinsics.checkNotNullExpressionValue(scheduleJson, "toString(...)");
                ((androidx.navigation.NavController) payload).navigate(scheduleJson, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
            }
            case 10:
                // Renders one element for a collection's string form, writing (this Collection)
                // when the element is the collection itself instead of recursing into it.
                return p1 == (java.util.Collection) payload ? "(this Collection)" : String.valueOf(p1);
            case 11: {
                float seekTo = (Float) p1;
                DataSource playerState = ((MoviePlayerState) payload).source;
                // The float is a fraction of the source size, so 0.25 on a size of 200000 seeks to
                // 50000; the long cast truncates the product toward zero.
                playerState.seekTo((long) (seekTo * playerState.getSize()));
                return Unit.INSTANCE;
            }
            case 12: {
                coil3.compose.AsyncImagePainter.State.Error error = (coil3.compose.AsyncImagePainter.State.Error) p1;
                // A null error state is rejected by the parameter check before the result's
                // throwable is read.
                Intrinsics.checkNotNullParameter(error, "it");
                // Only the wrapped throwable is forwarded, not the error state itself.
                Throwable cause = error.getResult().getThrowable();
                ((Function1) payload).invoke(cause);
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind treats the argument as a HashMap request body and passes it to
                // the sender.
                HashMap requestBody = (HashMap) p1;
                ((RequestSender) payload).send(requestBody);
                return Unit.INSTANCE;
            }
        }
    }
}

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
import app.state.BundleArgs;
import kotlin.jvm.internal.Intrinsics;
import app.webview2.WebViewState;
import builtins.Strings;
import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.internal.impl.UnityBridge;
import app.ui.ContentSize;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import defaults.Collection;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.PolymorphicKind;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import jsonformat.Json;
import layout.ComposeLayout;
import layout.DisposableHolder;
import media.DataSource;
import navhost.BackStackEntry;
import navhost.PlayerControls;
import navhost.PlayerHolder;
import androidx.navigation.NavigatorState;
import kotlin.jvm.functions.Function1;
import providers.PlayerProvider;
import androidx.compose.runtime.DisposableEffectScope;
import schedule.Schedule;
import serializers.PolymorphicSerializer;
import theme.AppTheme;
import v4.RequestSender;

/**
 * Each kind expects its own payload type and argument type. A mismatched pair fails with
 * ClassCastException. Any kind above 12 or below 0 falls into the default branch.
 */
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
                ComposeLayout.LayoutScope layoutScope = (ComposeLayout.LayoutScope) p1;
                Intrinsics.checkParam(layoutScope, "$this$layout");
                ComposeLayout.LayoutScope.place(layoutScope, (ComposeLayout) payload, 0, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkParam((DisposableEffectScope) p1, "$this$DisposableEffect");
                DisposableHolder badgeSignal = (DisposableHolder) payload;
                // A null holder gives an action with a null handle rather than failing.
                return new DisposableAction(0, badgeSignal != null ? badgeSignal.getHandle() : null);
            }
            case 2: {
                NPFError status = (NPFError) p1;
                ((UnityBridge.p_2) payload).onComplete(status);
                return Unit.INSTANCE;
            }
            case 3: {
                Bundle bundle = (Bundle) p1;
                PlayerControls playerHolder = PlayerProvider.getPlayerControls((Context) payload);
                if (bundle != null) {
                    // The class loader is set before any parcelable is read from the bundle, so
                    // those values are resolved with the holder's loader.
                    bundle.setClassLoader(playerHolder.context.getClassLoader());
                }
                NavigatorState nav = playerHolder.navigator;
                nav.getClass();
                if (bundle != null) {
                    nav.state = bundle.containsKey("android-support-nav:controller:navigatorState")
                            ? BundleArgs.getBundleOrThrow("android-support-nav:controller:navigatorState", bundle) : null;
                    nav.backStack = bundle.containsKey("android-support-nav:controller:backStack")
                            ? (Bundle[]) BundleArgs.getParcelableListOrThrow("android-support-nav:controller:backStack", bundle).toArray(new Bundle[0]) : null;
                    LinkedHashMap originalName = nav.backStackMap;
                    // The map is cleared before restoring, so entries from an earlier state never
                    // survive, even when the bundle has no saved states.
                    originalName.clear();
                    // Both lists must be present, and they are read by the same index. A
                    // backStackIds list shorter than destIds throws IndexOutOfBoundsException.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                        int[] destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                        // A key that is present but holds null is reported the same way as a
                        // missing key.
                        if (destIds == null) {
                            AppTheme.throwMissingKey("android-support-nav:controller:backStackDestIds");
                            throw null;
                        }
                        ArrayList stringId = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                        if (stringId == null) {
                            AppTheme.throwMissingKey("android-support-nav:controller:backStackIds");
                            throw null;
                        }
                        int index = 0;
                        for (int id : destIds) {
                            int serializer = index++;
                            // An empty string id is stored as null. Repeated dest ids overwrite
                            // the earlier entry.
                            nav.backStackIds.put(Integer.valueOf(id), !Intrinsics.areEqual(stringId.get(serializer), "") ? (String) stringId.get(serializer) : null);
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        ArrayList<String> stringId = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                        if (stringId == null) {
                            AppTheme.throwMissingKey("android-support-nav:controller:backStackStates");
                            throw null;
                        }
                        for (String id : stringId) {
                            // Each saved state id has its own bundle key, formed by suffixing the
                            // id.
                            String key = "android-support-nav:controller:backStackStates:" + id;
                            Intrinsics.checkParam(key, "key");
                            // Ids without a saved list are skipped and leave no map entry.
                            if (bundle.containsKey(key)) {
                                List backStackArray = BundleArgs.getParcelableListOrThrow("android-support-nav:controller:backStackStates:" + id, bundle);
                                ArrayDeque backStack = new ArrayDeque(backStackArray.size());
                                for (Object bundleEntry : backStackArray) {
                                    backStack.addLast(new BackStackEntry((Bundle) bundleEntry));
                                }
                                originalName.put(id, backStack);
                            }
                        }
                    }
                }
                if (bundle != null) {
                    boolean deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                    // Reading with defaults false and then true tells a stored false apart from an
                    // absent key. Both still end up false here, so only a stored true yields true.
                    Boolean deepLinkHandled2 = (deepLinkHandled || !bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) ? Boolean.valueOf(deepLinkHandled) : null;
                    playerHolder.deepLinkHandled = deepLinkHandled2 != null ? deepLinkHandled2.booleanValue() : false;
                }
                // With a null bundle the holder is returned with none of its navigation state
                // touched.
                return playerHolder;
            }
            case 4: {
                View webView = (View) p1;
                ((WebViewState) payload).currentUrl.setValue(webView);
                return Unit.INSTANCE;
            }
            case 5: {
                String key = (String) p1;
                Intrinsics.checkParam(key, "key");
                BaseBundle bundle = (Bundle) payload;
                Intrinsics.checkParam(bundle, "source");
                // Returns true for keys absent from the bundle.
                return !bundle.containsKey(key);
            }
            case 6: {
                ((Boolean) p1).getClass();
                ((PlayerControls) payload).release();
                return Unit.INSTANCE;
            }
            case 7: {
                ClassSerialDescriptorBuilder buildSerialDescriptor = (ClassSerialDescriptorBuilder) p1;
                Intrinsics.checkParam(buildSerialDescriptor, "$this$buildSerialDescriptor");
                ClassSerialDescriptorBuilder.element(buildSerialDescriptor, "type", Strings.STRING);
                PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) payload;
                // "value" is an open polymorphic element named after the serializer's base class,
                // next to the string "type" element.
                SerialDescriptor valueDescriptor = SerialDescriptorsKt.createDescriptor("kotlinx.serialization.Polymorphic<" + polymorphicSerializer.baseClass.getName() + ">", PolymorphicKind.Open.INSTANCE, new SerialDescriptor[0]);
                ClassSerialDescriptorBuilder.element(buildSerialDescriptor, "value", valueDescriptor);
                List originalName = polymorphicSerializer.classAnnotations;
                Intrinsics.checkParam(originalName, "<set-?>");
                buildSerialDescriptor.annotations = originalName;
                return Unit.INSTANCE;
            }
            case 8: {
                String deepLink = (String) p1;
                Intrinsics.checkParam(deepLink, "url");
                ((WebViewNavigator) payload).navigate(deepLink, ScreenName.SPOT_SPECIAL_CONTENT, Boolean.FALSE, new NavigationRules(15));
                return Unit.INSTANCE;
            }
            case 9: {
                Schedule.UserCalendarEvent it = (Schedule.UserCalendarEvent) p1;
                Intrinsics.checkParam(it, "schedule");
                CalendarNavigation.EditRoute.instance.getClass();
                Uri.Builder appendQueryParameter = Uri.parse("calendar_edit").buildUpon();
                Json.DEFAULT.getClass();
                // appendQueryParameter percent-encodes the JSON, so the event can travel as the
                // "schedule" parameter of the calendar_edit route.
                String scheduleJson = appendQueryParameter.appendQueryParameter("schedule", Json.DEFAULT.encodeToString(Schedule.UserCalendarEvent.Companion.serializer(), it)).toString();
                Intrinsics.checkExpression(scheduleJson, "toString(...)");
                PlayerControls.open((PlayerHolder) payload, scheduleJson);
                return Unit.INSTANCE;
            }
            case 10:
                // A collection that contains itself is printed as a marker instead of recursing
                // into its own toString.
                return p1 == (Collection) payload ? "(this Collection)" : String.valueOf(p1);
            case 11: {
                float seekTo = (Float) p1;
                DataSource playerState = ((MoviePlayerState) payload).source;
                // The fraction scales the source size, and the long cast truncates toward zero.
                // For example, 0.5 with a size of 1001 seeks to 500.
                playerState.seekTo((long) (seekTo * playerState.getSize()));
                return Unit.INSTANCE;
            }
            case 12: {
                ContentSize.Result.Failure error = (ContentSize.Result.Failure) p1;
                Intrinsics.checkParam(error, "it");
                // Only the wrapped throwable is forwarded, not the Failure itself.
                Throwable cause = ((ContentSize.Result.Failure) p1).result.throwable;
                ((Function1) payload).invoke(cause);
                return Unit.INSTANCE;
            }
            default: {
                HashMap requestBody = (HashMap) p1;
                ((RequestSender) payload).send(requestBody);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Gathers small, unrelated builder and transition lambdas into one Function1 class, and caseIndex
 * picks the body that invoke runs. The cases configure navigation arguments, pick a dispatcher out
 * of a coroutine context element, build a saved-state view model, choose Compose enter and exit
 * transitions, step a SQLite statement, set up Json and serializer modules, and detach a player
 * from its view. Instances hold no state besides the chosen index.
 */
package app.braneza;

import androidx.compose.animation.AnimatedContentTransitionScope;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.feed.NavigationRules;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.InitializerViewModelFactory;


import announcement.ui2.ShowAnnouncementDetail;
import announcement.ui2.OpenAnnouncementDetailByInAppBrowser;

import app.codec.AdapterRegistry;

import app.sqlite.SqliteStatement;

import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuilder;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.Unit;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.media3.ui.PlayerView;

public final class ScreenBuilder implements Function1 {
    /**
     * Selects the branch in invoke: indexes 0 to 16 have their own cases, and any other value runs
     * the PlayerView branch.
     */
    public final int caseIndex;

    public ScreenBuilder(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // provider.Function1
    public final Object invoke(Object obj) {
        // Each branch first null-checks its argument under the Kotlin receiver or parameter name,
        // so a null argument fails at once with that name.
        switch (this.caseIndex) {
            case 0:
                // Cases 0 and 14 make the argument a nullable string that defaults to null, so a
                // route that omits it still resolves and the destination reads null.
                NavArgumentBuilder navArgument = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgument, "\u0024this\u0024navArgument");
                navArgument.setType(NavType.StringType);
                navArgument.setNullable(true);
                navArgument.setDefaultValue(null);
                return Unit.INSTANCE;
            case 1:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Returns the element only when it is a CoroutineDispatcher and null otherwise; a
                // Job element, for example, yields null.
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            case 2:
                CreationExtras extras = (CreationExtras) obj;
                Intrinsics.checkNotNullParameter(extras, "\u0024this\u0024initializer");
                // The view model factory gets a SavedStateHandle built from the creation extras.
                // The view model is navigation-common's own (package-private there), so it is made
                // by reflection.
                try {
                    // getConstructor looks up a public constructor that takes a SavedStateHandle,
                    // and any lookup or instantiation failure is rethrown unchecked as
                    // IllegalStateException with the cause kept.
                    java.lang.reflect.Constructor<?> constructor = Class.forName("androidx.navigation.internal.NavBackStackEntryImpl$SavedStateViewModel")
                            .getConstructor(androidx.lifecycle.SavedStateHandle.class);
                    constructor.setAccessible(true);
                    return constructor.newInstance(SavedStateHandleSupport.createSavedStateHandle(extras));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            case 3:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "\u0024this\u0024composable");
                // No enter animation is used, so the destination appears at once.
                return androidx.compose.animation.EnterTransition.Companion.getNone();
            case 4:
                SqliteStatement statement = (SqliteStatement) obj;
                Intrinsics.checkNotNullParameter(statement, "it");
                // Advances the statement by one step and returns the step result to the caller
                // unchanged.
                return statement.step();
            case 5:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "\u0024this\u0024composable");
                // Cases 5, 7, 8, 13 and 16 build the same enter spec from NavigationRules(12).
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            case 6:
                JsonBuilder jsonSettings = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonSettings, "\u0024this\u0024Json");
                // The module comes from the shared registry and is installed before the flags are
                // set, so a Json built here resolves the registry's contextual adapters.
                SerializersModule adapterModule = AdapterRegistry.INSTANCE.getAdapterModule();
                Intrinsics.checkNotNullParameter(adapterModule, "<set-?>");
                jsonSettings.setSerializersModule(adapterModule);
                // Unknown keys in the input are skipped instead of failing decoding, and lenient
                // mode accepts relaxed syntax such as unquoted strings.
                jsonSettings.setIgnoreUnknownKeys(true);
                jsonSettings.setLenient(true);
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "\u0024this\u0024composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            case 8:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "\u0024this\u0024composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            case 9:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "\u0024this\u0024composable");
                // Cases 9, 10 and 12 share this fade-out, and case 15 is the only fade-in.
                return app.transition.Transitions.fadeOut();
            case 10:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "\u0024this\u0024composable");
                return app.transition.Transitions.fadeOut();
            case 11:
                SerializersModuleBuilder adapterModuleBuilderSerializersModuleBuilder = (SerializersModuleBuilder) obj;
                Intrinsics.checkNotNullParameter(adapterModuleBuilderSerializersModuleBuilder, "\u0024this\u0024AnnouncementWebView");
                // Registers contextual serializers for the two announcement action classes, so a
                // Json built with this module can encode and decode fields of those types that are
                // marked contextual.
                adapterModuleBuilderSerializersModuleBuilder.contextual(Reflection.getOrCreateKotlinClass(ShowAnnouncementDetail.class), ShowAnnouncementDetail.Companion.serializer());
                adapterModuleBuilderSerializersModuleBuilder.contextual(Reflection.getOrCreateKotlinClass(OpenAnnouncementDetailByInAppBrowser.class), OpenAnnouncementDetailByInAppBrowser.Companion.serializer());
                return Unit.INSTANCE;
            case 12:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "\u0024this\u0024composable");
                return app.transition.Transitions.fadeOut();
            case 13:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "\u0024this\u0024composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            case 14:
                NavArgumentBuilder navArgument2 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgument2, "\u0024this\u0024navArgument");
                navArgument2.setType(NavType.StringType);
                navArgument2.setNullable(true);
                navArgument2.setDefaultValue(null);
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "\u0024this\u0024composable");
                return app.transition.Transitions.fadeIn();
            case 16:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "\u0024this\u0024composable");
                return app.transition.Transitions.slideInHorizontally(new NavigationRules(12));
            default:
                PlayerView view = (PlayerView) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                // Clearing the player detaches it from this view; the player itself is not
                // released here.
                view.setPlayer(null);
                return Unit.INSTANCE;
        }
    }
}

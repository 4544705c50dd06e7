/*
 * Builds the composable body of the content-detail destination from the argument Bundle of the
 * back stack entry. The arguments are read, given defaults where allowed, wrapped in a
 * ContentDetailUiModel and passed to ViewerScreen along with the injected callbacks. A refresh
 * flag links the navigation result handle to ViewerScreen: an arriving result sets it, and
 * ViewerScreen's last callback clears it.
 */
package app.content.route

import android.os.Build
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.os.BundleCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.contentdetail.ViewerScreen
import contentdetail.ContentDetailUiModel
import draravan.ContentImpressionSession
import app.nav.result.EmptyNavigationResult
import app.nav.result.NavResultHandle
import analytics.ContentType
import app.braneza.NavigationExtras
import navigation.SectionItem
import schedule.Schedule

/**
 * The arguments Bundle and target_content_id are required, and each throws
 * IllegalArgumentException when absent. A missing id_list falls back to a one-item list that holds
 * the target id.
 */
internal fun contentDetailScreen(
    state: NavResultHandle<EmptyNavigationResult>,
    navController: NavController,
    contentRepository: (Schedule?) -> Unit,
    contentViewModel: (String, NavigationExtras) -> Unit,
    settingsStore: () -> Unit,
    analyticsTracker: (SectionItem, String) -> Unit,
    dispatcher: () -> Unit,
    errorHandler: () -> Unit,
    coroutineScope: (Boolean) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val contentData = backStackEntry.arguments
        ?: throw IllegalArgumentException("Required value was null.")

    val contentId = contentData.getString("target_content_id")
        ?: throw IllegalArgumentException("Required value was null.")

    val contentIdList = contentData.getStringArrayList("id_list")
        ?: listOf(contentId)

    val contentImpressionSession = BundleCompat.getParcelable(
        contentData,
        "content_imp_session",
        ContentImpressionSession::class.java,
    )

    val navigatedFrom = if (Build.VERSION.SDK_INT >= 34) {
        // The typed lookup is available from API 34. navigated_from defaults to LINK when absent.
        contentData.getSerializable("navigated_from", ContentType::class.java)
    } else {
        // Older versions use the untyped call, and a value of another type casts to null.
        @Suppress("DEPRECATION")
        contentData.getSerializable("navigated_from") as? ContentType
    }

    val contentType = navigatedFrom
        ?: ContentType.LINK

    val previousScreenArg = if (Build.VERSION.SDK_INT >= 34) {
        // previous_screen is required, and error throws IllegalStateException when it is missing.
        contentData.getSerializable("previous_screen", ContentCategory::class.java)
    } else {
        @Suppress("DEPRECATION")
        contentData.getSerializable("previous_screen") as? ContentCategory
    }

    val previousScreen = previousScreenArg
        ?: error("Required value was null.")

    val contentDetailUiModel = ContentDetailUiModel(contentId, contentIdList)

    val refreshRequested = rememberSaveable { mutableStateOf(false) }

    if (state.consume() != null) {
        // rememberSaveable keeps the flag across recreation. Each consumed result sets it, and it
        // stays set until ViewerScreen's reset callback runs.
        refreshRequested.value = true
    }

    val analyticsHandler: (SectionItem) -> Unit = remember(analyticsTracker) {
        { item -> analyticsTracker(item, ContentDetailRoute.contentDetailPattern) }
    }

    ViewerScreen(
        contentDetailUiModel,
        contentImpressionSession,
        contentType,
        previousScreen,
        refreshRequested.value,
        navController::popBackStack,
        contentRepository,
        contentViewModel,
        settingsStore,
        analyticsHandler,
        dispatcher,
        errorHandler,
        contentType == ContentType.SHARE,
        coroutineScope,
        { refreshRequested.value = false },
    )
}

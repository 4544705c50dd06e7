package app.contentdetail

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.jaldavan.aquavast.feature.core.content.share.receiver.ShareBroadcastReceiver
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import accesssession.AccessSource
import analytics.ContentType
import analyticsmodel.ContentAccessParam
import app.braneza.NavigationExtras
import app.content.route.ContentCategory
import app.ui.components.ErrorScreens
import contentdetail.ContentDetailUiModel
import contentdetail.ContentDetailViewModel
import draravan.ContentImpressionSession
import navigation.SectionItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import schedule.Schedule

/**
 * The content-detail route's screen: one page per id of [uiModel]'s list, opening on its target
 * content. Each page has its own [ContentDetailViewModel] (keyed on the content id), which loads
 * the content, reports its access once the page is shown (and its read once the page has been
 * read through) and publishes the page model that the page draws. A refresh request (a result
 * handed back to the route) reloads the shown page's state and is then consumed; a page that
 * failed for good closes the screen.
 */
@Composable
fun ViewerScreen(
    uiModel: ContentDetailUiModel,
    contentImpressionSession: ContentImpressionSession?,
    navigatedFrom: ContentType,
    previousScreen: ContentCategory,
    needRefresh: Boolean,
    onNavigateBack: () -> Unit,
    onShowCalendarEvent: (Schedule?) -> Unit,
    onNavigateContentDetail: (String, NavigationExtras) -> Unit,
    onNavigateFavoriteIp: () -> Unit,
    onNavigateWebView: (SectionItem) -> Unit,
    onNavigateNotificationSetting: () -> Unit,
    onNavigateWidgetGuide: () -> Unit,
    isShared: Boolean,
    setFullScreen: (Boolean) -> Unit,
    consumeRefresh: () -> Unit,
    playbackSessionViewModel: PlaybackSessionViewModel = hiltViewModel(),
) {
    val contentIds = uiModel.contentIdList
    // A target missing from the list opens the first page.
    val initialPage = contentIds.indexOf(uiModel.initialTargetContentId).coerceAtLeast(0)
    val pagerState = rememberPagerState(initialPage = initialPage) { contentIds.size }

    // The screen leaves full screen when it goes away, whatever its pages set.
    DisposableEffect(Unit) {
        onDispose { setFullScreen(false) }
    }

    VerticalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    ) { page ->
        val contentId = contentIds[page]
        val isCurrentPage = pagerState.currentPage == page
        ContentDetailPage(
            contentId = contentId,
            source = navigatedFrom.name,
            accessParam = ContentAccessParam(
                contentId = contentId,
                contentTitle = "",
                route = navigatedFrom,
                // The impression that led here belongs to the content the screen opened on.
                impressionSession = contentImpressionSession.takeIf { contentId == uiModel.initialTargetContentId },
                // A page scrolled to continues the access of the screen's first page.
                isContinuous = page != initialPage,
            ),
            accessSource = AccessSource(routeOverwrite = if (isShared) ContentType.SHARE else null),
            previousScreen = previousScreen,
            isCurrentPage = isCurrentPage,
            needRefresh = needRefresh && isCurrentPage,
            onNavigateBack = onNavigateBack,
            consumeRefresh = consumeRefresh,
            setFullScreen = setFullScreen,
            playbackSessionViewModel = playbackSessionViewModel,
        )
    }
}

/** One page of the pager: the content [contentId] through its own view model. */
@Composable
private fun ContentDetailPage(
    contentId: String,
    source: String,
    accessParam: ContentAccessParam,
    accessSource: AccessSource,
    previousScreen: ContentCategory,
    isCurrentPage: Boolean,
    needRefresh: Boolean,
    onNavigateBack: () -> Unit,
    consumeRefresh: () -> Unit,
    setFullScreen: (Boolean) -> Unit,
    playbackSessionViewModel: PlaybackSessionViewModel,
) {
    val context: Context = LocalContext.current
    val viewModel = hiltViewModel<ContentDetailViewModel, ContentDetailViewModel.Factory>(
        key = "ContentDetailViewModel:$contentId",
        creationCallback = { factory -> factory.create(contentId, source) },
    )
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val errors by viewModel.errorState.state.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()

    LaunchedEffect(contentId) {
        viewModel.loadContentGroupIfNeeded(context, false)
    }

    val pageModel = uiState.uiModel
    // The access is reported once the page is shown with its content loaded; the session keeps
    // it from being sent twice.
    LaunchedEffect(isCurrentPage, pageModel?.contentId) {
        if (isCurrentPage && pageModel != null) {
            viewModel.startContentAccessSession(
                accessParam.copy(contentTitle = pageModel.title),
                accessParam.route.name,
                accessSource,
            ) {}
        }
    }

    LaunchedEffect(needRefresh) {
        if (needRefresh) {
            viewModel.refreshContentState(context)
            consumeRefresh()
        }
    }

    // A share the age gate let through goes to the system share sheet once; the receiver records the chosen target.
    val shareText = uiState.shareText
    LaunchedEffect(shareText) {
        if (shareText == null) return@LaunchedEffect
        val chosen = Intent(context, ShareBroadcastReceiver::class.java).putExtra("contentId", contentId)
            .putExtra("contentAccessSession", viewModel.accessSessionFlow.value)
        val callback = PendingIntent.getBroadcast(context, 0, chosen, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText)
        context.startActivity(Intent.createChooser(send, null, callback.intentSender))
        viewModel.consumeShareText()
    }

    // A load that failed for good (its error's close action) closes the screen.
    LaunchedEffect(uiState.closeRequiredOnError) {
        if (uiState.closeRequiredOnError) onNavigateBack()
    }

    Box(Modifier.fillMaxSize()) {
        if (pageModel != null) {
            ContentPage(
                uiModel = pageModel,
                previousScreen = previousScreen,
                isCurrentPage = isCurrentPage,
                onClose = onNavigateBack,
                onClickFavoriteToggle = viewModel::updateFavoriteStatus,
                onChangeOverlayVisibility = viewModel::setOverlayVisible,
                setFullScreen = setFullScreen,
                playbackSessionViewModel = playbackSessionViewModel,
                // A read counts once the access is recorded (a one-image page is read as soon as it shows).
                onContentRead = { scope.launch { viewModel.accessSessionFlow.first { it?.isAccessed == true }; viewModel.sendContentReadIfNeeded() } },
                onClickShareButton = { scope.launch { ShareButtonHandler(pageModel, viewModel) } },
            )
        }
        // Only the first error is shown, over the page; its close action closes the screen.
        errors.errors.firstOrNull()?.let { error ->
            ErrorScreens.ErrorScreen(error, viewModel.errorState)
        }
    }
}

/*
 * Shows a detail screen from a view model's UI state: a card with the account's nickname, a bitmap
 * with a round remote image over it and an optional expiry line, followed by a title and a message
 * with a tappable link. ShowDetailScreen collects the UI state and the error state with lifecycle
 * awareness and starts two effects, a one-time load and a navigate-up check. It then hands a
 * snapshot of the state to ShowDetailContent, which renders only from its argument.
 * ShowDetailContent passes account and expiry fields down to ShowImageMessage, which hands the
 * bitmap and avatar string on to ShowImagePreview.
 */
package app.compose.lambda

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jaldavan.aquavast.R
import com.jaldavan.aquavast.feature.settings.ui.qrcode.QrCodeViewModel.UiState as DetailUiState
import app.ui.modifier.headerBarModifier as headerModifier
import app.ui.components.Divider as AppDivider
import app.ui.components.HeaderComponents.HeaderBar
import app.ui.components.showSmallSpinner
import app.ui.components.RemoteImage
import app.ui.components.ErrorScreens.ErrorScreen as ShowErrorScreen
import com.jaldavan.aquavast.feature.settings.ui.qrcode.QrCodeViewModel as DetailViewModel
import app.theme2.AppThemes
import environment.LocaleResolverHolder
import java.time.Instant
import java.time.ZoneId
import app.notification.format.DateFormatUtils

@Composable
fun ShowDetailScreen(viewModel: DetailViewModel = hiltViewModel(), onNavigationUp: () -> Unit) {
    // Kept as a State object rather than delegated with by, so the effect helpers can read its
    // value when they run instead of a value captured at composition.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    val errorStateManager = viewModel.errorState
    val errors by errorStateManager.state.collectAsStateWithLifecycle()
    // Wrapping the callback lets the keyed effect below call the latest onNavigationUp without
    // restarting when the caller passes a new lambda.
    val currentOnNavigationUp = rememberUpdatedState(onNavigationUp)

    // Keyed on Unit, so this runs once each time the screen enters composition; LoadDetailEffect
    // skips the load when an account is already in state, so coming back to the screen does not
    // reload.
    LaunchedEffect(Unit) {
        LoadDetailEffect(viewModel, uiState).run()
    }
    // Restarts whenever closeRequiredOnError changes, and NavigateUpEffect acts only while the
    // flag is true, so a change back to false does nothing.
    LaunchedEffect(uiState.value.closeRequiredOnError) {
        NavigateUpEffect(uiState, currentOnNavigationUp).run()
    }
    ShowDetailContent(uiState.value, onNavigationUp)

    // Only the first queued error is shown at a time, composed after the content.
    if (errors.errors.isNotEmpty()) {
        ShowErrorScreen(errors.errors.first(), errorStateManager, null)
    }
}

@Composable
fun ShowDetailContent(
    uiState: DetailUiState,
    onNavigationUp: () -> Unit
) {
    Scaffold(
        topBar = {
            Column {
                // Title bar
                HeaderBar(
                    title = stringResource(R.string.nintendo_screen_id),
                    onNavigationClick = onNavigationUp,
                    modifier = headerModifier()
                )
                AppDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppThemes.colors.setting.commonSeparater
                )
            }
        },
        containerColor = AppThemes.colors.setting.userBg
    ) {
        // While loading, only a spinner fills the body, and the Scaffold's inner padding is not
        // applied to it.
        if (uiState.isLoading) {
            showSmallSpinner()
        } else {
            Box(
                modifier = Modifier
                    .padding(it)
                    .background(AppThemes.colors.setting.commonBg)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                val scrollState = rememberScrollState()
                val linkUrl = stringResource(R.string.nintendo_link_url)
                val linkText = stringResource(R.string.nintendo_link_text)
                // The link text is the format argument of the message, so it appears inside the
                // formatted message and can be found there below.
                val message = stringResource(R.string.nintendo_link_message, linkText)
                // Colors the link text inside the message and makes it open the link
                val annotatedMessage = buildAnnotatedString {
                    append(message)
                    // Example: for the message "Open Help now" with link text "Help", start is 5
                    // and end is 9, so characters 5 to 8 get the link color and the URL
                    // annotation.
                    val start = message.indexOf(linkText)
                    val end = linkText.length + start
                    addStyle(SpanStyle(color = AppThemes.colors.setting.commonTextlinkArrow), start, end)
                    addLink(LinkAnnotation.Url(linkUrl), start, end)
                }
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                ) {
                    // The avatar URL goes in as the caption and ends up as the round image drawn
                    // over the bitmap; any of these values may be null, and each one is handled
                    // further down.
                    ShowImageMessage(
                        text = uiState.nintendoAccount?.nickName,
                        bitmap = uiState.qrCodeBitmap,
                        caption = uiState.nintendoAccount?.avatarUrl,
                        timestamp = uiState.qrCode?.expiredAt
                    )
                    Spacer(modifier = Modifier.height(26.dp))
                    Text(
                        text = stringResource(R.string.nintendo_qr_code_title),
                        color = AppThemes.colors.setting.commonText,
                        textAlign = TextAlign.Start,
                        style = AppThemes.typography.paragraph.reg.md
                    )
                    Spacer(modifier = Modifier.height(26.dp))
                    Text(
                        text = annotatedMessage,
                        color = AppThemes.colors.setting.commonTextSub,
                        textAlign = TextAlign.Start,
                        style = AppThemes.typography.paragraph.reg.sm
                    )
                }
            }
        }
    }
}

@Composable
fun ShowImageMessage(
    text: String?,
    bitmap: Bitmap?,
    caption: String?,
    timestamp: Long?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(AppThemes.colors.setting.userBg),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(24.dp))
        // A missing name shows as empty text, so the card keeps its spacing.
        Text(
            text = text ?: "",
            color = AppThemes.colors.setting.commonText,
            style = AppThemes.typography.headline.bold.lg
        )
        Spacer(modifier = Modifier.size(16.dp))
        ShowImagePreview(bitmap, caption)

        // The expiry spacer and line appear only when a timestamp exists; it is read as whole
        // seconds since the Unix epoch, not milliseconds.
        timestamp?.let {
            Spacer(modifier = Modifier.size(16.dp))

            val dateTimeFormat = stringResource(R.string.nintendo_qr_code_expires)
            val instant = Instant.ofEpochSecond(timestamp)
            // The same device default zone gives the weekday and is passed to the formatter, so
            // the weekday matches the formatted date.
            val zoneId = ZoneId.systemDefault()
            val appLocale = LocaleResolverHolder.shared.current.appLocale
            val context = LocalContext.current

            // Any Throwable from formatting is swallowed and yields an empty date, so the expiry
            // line still shows, only with an empty date.
            val date = try {
                DateFormatUtils.formatWithWeekday(
                    dateTimeFormat,
                    instant,
                    instant.atZone(zoneId).dayOfWeek,
                    context,
                    zoneId,
                    appLocale
                )
            } catch (_: Throwable) {
                ""
            }

            Text(
                text = stringResource(R.string.nintendo_qr_code_expires__reason, date),
                color = AppThemes.colors.setting.commonText,
                style = AppThemes.typography.headline.reg.md
            )
        }

        Spacer(modifier = Modifier.size(18.dp))
    }
}

@Composable
fun ShowImagePreview(bitmap: Bitmap?, @Suppress("LocalVariableName") _uri: String?) {
    // The preview is a square half as wide as the card.
    Box(
        modifier = Modifier.fillMaxWidth(0.5f).aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        // The image to show
        if (bitmap != null) {
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.Center
            )
        }
        // fillMaxWidth(0.25f) is measured against the square Box, so the round image is a quarter
        // of the preview's width; a null URI becomes an empty string.
        RemoteImage(
            _uri ?: "",
            Modifier.fillMaxWidth(0.25f).aspectRatio(1f).clip(CircleShape),
            ColorPainter(AppThemes.colors.home.placeholder),
            painterResource(R.drawable.ic_logo_2),
            R.drawable.ic_logo_2
        )
    }
}

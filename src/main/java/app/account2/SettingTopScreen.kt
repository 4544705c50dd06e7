/*
 * Draws the settings tab from the uiState of LogoutViewModel. It shows a header with the account
 * name, one clickable row per settingEntries entry that passes its route string to onNavigate, a
 * terms-of-use link, a logout row and the version name. Logout runs through uiStateFlow: the
 * logout row sets isLogoutConfirmDialogOpening, every way out of the dialog clears it, and only
 * the confirm button calls viewModel.logout. Errors from errorStateHolder are drawn over the list
 * one at a time.
 */
package app.account2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import announcement.route.AnnouncementListRoute
import app.content.route.BrowsingHistoryRoute
import app.content.route.NewsRoute
import app.navigation2.SpotNavRoutes
import app.ui.components.ErrorScreens.ErrorScreen
import com.jaldavan.aquavast.R
import kotlinx.coroutines.flow.update

/** One row of the settings list: its label and the main-graph route it opens. */
private class SettingEntry(val label: Int, val route: String)

/**
 * The rows in list order; the spot list's row is there only while the user has spots (the first
 * commit's list adds its spot item only then, and its tab graph hands the settings screen the way to
 * the spot list, ClassPathScanner's kind 10).
 */
private fun settingEntries(hasSpot: Boolean): List<SettingEntry> = listOfNotNull(
    SettingEntry(R.string.announcements, AnnouncementListRoute.route),
    SettingEntry(R.string.news, NewsRoute.route),
    SettingEntry(R.string.browsing_history_header, BrowsingHistoryRoute.route),
    SettingEntry(R.string.settings_title, "home_setting_top"),
    SettingEntry(R.string.setting_favorite_ip, "home_setting_favorite_ip"),
    SettingEntry(R.string.skin_setting, "setting_ip_skin"),
    SettingEntry(R.string.calendar_settings, "calendar_setting_top"),
    SettingEntry(R.string.notify_settings_notification, "notification_setting_top"),
    SettingEntry(R.string.nintendo_qr_code_title, "setting_qrcode"),
    SettingEntry(R.string.spots_page_title, SpotNavRoutes.SpotListRoute.route).takeIf { hasSpot },
    SettingEntry(R.string.settings_widget, "token_required_web_view_widget_guide"),
    SettingEntry(R.string.faq_header_title, "token_required_web_view_faq"),
    SettingEntry(R.string.opinions, "token_required_web_view_feedback"),
    SettingEntry(R.string.license, "license"),
    SettingEntry(R.string.support_text_withdraw, "withdraw_top"),
)

/**
 * The settings tab: the signed-in account, the settings pages, the terms of use, log out (after a
 * confirmation) and the app's version. The account, the spots and the unread announcements are
 * loaded when it is shown.
 */
@Composable
internal fun SettingTopScreen(
    viewModel: LogoutViewModel = hiltViewModel(),
    onNavigate: (String) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen stops following state changes while it is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val errorState by viewModel.errorStateHolder.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    // Each effect is keyed on viewModel, so it runs once per view model instance rather than on
    // every recomposition. Each load runs in its own coroutine, so none of them waits for another
    // to finish.
    LaunchedEffect(viewModel) { FetchAccountAction(viewModel).invoke() }
    LaunchedEffect(viewModel) { LoadSpotAction(viewModel)() }
    LaunchedEffect(viewModel) { LoadAnnouncementsAction(viewModel)() }

    LazyColumn(Modifier.fillMaxSize()) {
        item {
            // The nickname wins and the screen name is the fallback. With no account loaded yet,
            // both are null and the header shows empty text.
            Text(
                text = uiState.nintendoAccount?.nickName ?: uiState.nintendoAccount?.screenName.orEmpty(),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // The list is rebuilt on every recomposition, so the spots row appears as soon as hasSpot
        // turns true, and the rows after it move down by one.
        items(settingEntries(uiState.hasSpot)) { entry ->
            val label = stringResource(entry.label)
            // The announcements row carries the unread count.
            val badge = uiState.unreadAnnouncementLabel?.takeIf { entry.route == AnnouncementListRoute.route }
            // For example, the label "Announcements" with the unread label "3" shows
            // "Announcements (3)". Every other row shows its bare label.
            Text(
                text = if (badge != null) "$label ($badge)" else label,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onNavigate(entry.route) }
                    .padding(horizontal = 16.dp, vertical = 14.dp),
            )
            HorizontalDivider()
        }
        item {
            // The terms of use, for the account's country and language.
            Text(
                text = stringResource(R.string.terms_of_use),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The account supplies the country and language that fill the two
                        // arguments of terms_of_use_url, so a tap does nothing until the account
                        // has loaded.
                        uiState.nintendoAccount?.let { account ->
                            uriHandler.openUri(context.getString(R.string.terms_of_use_url, account.country, account.language))
                        }
                    }
                    .padding(horizontal = 16.dp, vertical = 14.dp),
            )
            HorizontalDivider()
        }
        item {
            Text(
                text = stringResource(R.string.logout),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !uiState.isLogoutProcessing) {
                        // The tap only opens the confirmation dialog. The row is disabled while
                        // isLogoutProcessing is true, so a second logout cannot be started during
                        // the first.
                        viewModel.uiStateFlow.update { it.copy(isLogoutConfirmDialogOpening = true) }
                    }
                    .padding(horizontal = 16.dp, vertical = 14.dp),
            )
        }
        item {
            Text(
                text = uiState.versionName,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    // The dialog exists only while the flag is set, so it stays open across recompositions. The
    // dismiss lambda is shared by the outside tap, the cancel button and the confirm button, and
    // confirm closes the dialog before it starts the logout.
    if (uiState.isLogoutConfirmDialogOpening) {
        val dismiss = { viewModel.uiStateFlow.update { it.copy(isLogoutConfirmDialogOpening = false) } }
        AlertDialog(
            onDismissRequest = dismiss,
            text = { Text(stringResource(R.string.logout_confirm_message)) },
            confirmButton = {
                TextButton(onClick = {
                    dismiss()
                    // The app restarts its activity once the session is cleared.
                    viewModel.logout(context)
                }) { Text(stringResource(R.string.logout)) }
            },
            dismissButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.setting_dialog_cancel_activity_history)) } },
        )
    }

    // Only the first queued error is shown. The next one appears only after the first has left
    // errorState.errors.
    if (errorState.errors.isNotEmpty()) {
        ErrorScreen(errorState.errors.first(), viewModel.errorStateHolder, null)
    }
}

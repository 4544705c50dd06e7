package app.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.AppTheme

/**
 * The home feed's app-update sheet, drawn with the version row at the end of the feed (HomeScaffold
 * hands it down to AppVersionSection). It shows while [onClickUpdate] is set: HomeRoute sets it
 * while the backend refuses this app version, to what the refusal's Update does (the store page).
 */
class AppVersionUpdateBottomSheet {
    var onClickUpdate: (() -> Unit)? by mutableStateOf(null)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        val onClick = onClickUpdate ?: return
        ModalBottomSheet(onDismissRequest = { onClickUpdate = null }) {
            Column(Modifier.fillMaxWidth().padding(24.dp)) {
                Text(stringResource(R.string.error_title_force_update), style = AppTheme.typography.headline.bold.md)
                Text(stringResource(R.string.error_force_update), Modifier.padding(vertical = 16.dp))
                Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.error_button_update))
                }
            }
        }
    }
}

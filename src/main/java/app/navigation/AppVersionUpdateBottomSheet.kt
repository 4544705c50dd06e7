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
import com.jaldavan.aquavast.R
import app.theme2.AppTheme

/**
 * The home's app-update sheet. HomeRoute draws it and hands it [onClickUpdate] while the backend
 * refuses this app version (the refusal's Update: the store page), which shows it; HomeScaffold
 * hands it down to the version row at the end of the feed (AppVersionSection), which shows it again.
 */
class AppVersionUpdateBottomSheet {
    var onClickUpdate: (() -> Unit)? by mutableStateOf(null)
    var isShown by mutableStateOf(false)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        val onClick = onClickUpdate
        if (!isShown || onClick == null) return
        ModalBottomSheet(onDismissRequest = { isShown = false }) {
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

/*
 * Wraps the IP selection content in a Material 3 Scaffold and passes its content padding down
 * unchanged, leaving IpSelectContent to apply the top and bottom parts separately.
 */
package app.onboarding

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.nintendo.model.CharacterType

/**
 * IP選択画面のScaffold
 */
@Composable
fun IpSelectScaffold(
    selectedIp: CharacterType,
    onIpSelected: (CharacterType) -> Unit,
    onIpDetails: (CharacterType) -> Unit
) {
    Scaffold { padding ->
        IpSelectContent(
            padding = padding,
            selectedIp = selectedIp,
            onIpSelected = onIpSelected,
            onIpDetails = onIpDetails
        )
    }
}

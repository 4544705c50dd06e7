package app.onboarding

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import app.favorites.ui.favoriteIpList
import app.nintendo.model.FavoriteIp
import app.ui.components.BackButtonLayout
import app.ui.components.TextButton

/**
 * The favourite IPs list with its decide button. The button is enabled once an IP is chosen and
 * spins while the selection is fetched; [onBack] adds a back button above the list (settings).
 * [isExpanded] is the state of the sheet that shows the body in the settings; the list fills the
 * space left either way.
 */
@Composable
internal fun FavoriteIpSelectBody(
    isFetching: Boolean,
    hasSelectedFavoriteIps: Boolean,
    isExpanded: Boolean,
    selectedFavoriteIps: Set<FavoriteIp>,
    onFavoriteIpSelectChanged: (FavoriteIp, Boolean) -> Unit,
    onFavoriteIpSelectDecided: () -> Unit,
    onBack: (() -> Unit)?,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (onBack != null) {
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                BackButtonLayout(onBack = onBack, title = stringResource(R.string.setting_favorite_ip))
            }
        }
        favoriteIpList(
            multiSelect = true,
            selectedFavoriteIps = selectedFavoriteIps,
            modifier = Modifier.weight(1f),
            onToggle = onFavoriteIpSelectChanged,
        )
        TextButton(
            text = stringResource(R.string.next),
            onClick = onFavoriteIpSelectDecided,
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp).width(274.dp),
            enabled = hasSelectedFavoriteIps && !isFetching,
            isLoading = isFetching,
        )
    }
}

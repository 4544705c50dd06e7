/*
 * Lays out the IP selection screen body as a full-size column with two parts. The upper box takes
 * whatever height is left and, for any IP other than NONE, stacks a status icon under a pager. The
 * details row sits below that box. The scaffold insets are split: the top inset pads only the
 * pager and the bottom inset pads only the details, so the background color still fills behind the
 * system bars. Both the pager and the details report choices through the caller's callbacks.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import app.nintendo.model.CharacterType
import app.theme2.AppTheme
import app.favorites.ui.IpPagerSection
import app.favorites.ui.IpDetails
import app.favorites.ui.StatusIcon

/**
 * IP選択画面のコンテンツ部分
 */
@Composable
fun IpSelectContent(
    padding: PaddingValues,
    selectedIp: CharacterType,
    onIpSelected: (CharacterType) -> Unit,
    onIpDetails: (CharacterType) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.common.bgWhite, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // IPアイコンとPagerは残りの高さを占める Box に配置
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(0))
        ) {
            // With NONE the box stays empty but keeps its weight, so the details still sit at the
            // bottom.
            if (selectedIp != CharacterType.NONE) {
                StatusIcon(selectedIp)

                // Pagerセクション（selectedIpが変わる度に自動で再コンポジションされる）
                IpPagerSection(
                    ip = selectedIp,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = padding.calculateTopPadding()),
                    onSelect = onIpSelected
                )
            }
        }

        // IP選択部分を画面最下部に配置
        IpDetails(
            selectedIp = selectedIp,
            modifier = Modifier.padding(bottom = padding.calculateBottomPadding()),
            onSelect = onIpDetails
        )
    }
}

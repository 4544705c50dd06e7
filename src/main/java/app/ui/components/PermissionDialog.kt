package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import app.support.AppUtils.Companion.getString2
import app.theme2.themeLocal

/** 권한 안내 다이얼로그: 앱 설정 이동 / 닫기 버튼 */
@Composable
fun PermissionDialog(
    @DrawableRes iconRes: Int,
    title: String,
    onLaunchAppSettings: () -> Unit,
    onClose: () -> Unit,
    message: String? = null
) {
    // The arguments are positional. The first label and action open the app settings, and the
    // second pair closes the dialog. A null message is passed through unchanged.
    TwoButtonDialog(
        getString2(R.string.settings),
        getString2(R.string.permission_close),
        onLaunchAppSettings,
        onClose,
        Modifier,
        {
            // The icon is tinted with the theme's active icon colour and fixed at 110dp tall, with
            // 30dp padding below it.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 30.dp).height(110.dp),
                colorFilter = ColorFilter.tint(themeLocal.current.setting.listCheckInIcon)
            )
        },
        title,
        message
    )
}

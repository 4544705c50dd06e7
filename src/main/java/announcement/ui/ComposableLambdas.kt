/*
 * Holds the two fixed items of the withdraw screen's list as composable lambdas stored in an
 * object, so each is created once and reused wherever a LazyColumn takes it. The first shows a
 * tinted icon above error text, and the second shows a withdraw message. Each item ends with a
 * spacer that sets the gap to the next item.
 */
package announcement.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import app.theme2.LocalPageSpacing as LocalAppTypography
import androidx.compose.foundation.layout.Spacer
import app.support.AppUtils
import app.theme.ColorPalette

internal object ComposableLambdas {

    val detailItemLambda: @Composable LazyItemScope.() -> Unit = {
        val color = ColorPalette.slate

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is decorative (null contentDescription) and is tinted with the same slate
            // color as the text below it.
            Image(
                painter = painterResource(R.drawable.notification_setting),
                contentDescription = null,
                modifier = Modifier.size(size = 64.dp),
                colorFilter = ColorFilter.tint(color),
            )
            Text(
                text = AppUtils.getString2(R.string.support_text_error_content),
                color = color,
                style = LocalAppTypography.current.paragraph.reg.md,
            )
        }
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Uses the headline style instead of the paragraph style of the first item, then leaves a 56
     * dp gap before the button item that follows it in detailScreen.
     */
    val withdrawItemLambda: @Composable LazyItemScope.() -> Unit = {
        val message = AppUtils.getString2(R.string.support_text_withdraw_message)
        val style = LocalAppTypography.current.headline.reg.md
        val color = ColorPalette.slate

        Text(
            text = message,
            style = style,
            color = color,
        )
        Spacer(Modifier.height(56.dp))
    }
}

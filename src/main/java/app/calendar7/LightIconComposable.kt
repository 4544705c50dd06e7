/*
 * Shows the light variant of the calendar navigation drawable as an icon; IconComposables exposes
 * it as the lightIcon slot.
 */
package app.calendar7

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.AppThemes

object LightIconComposable {
    /**
     * アイコンを 32dp の大きさでテーマカラーで描画する小さなコンポーザブル。
     */
    @Composable
    operator fun invoke() {
        // A null content description keeps the icon out of accessibility output, and reading the
        // tint from a composition local makes a theme change recompose it.
        Icon(
            painter = painterResource(id = R.drawable.ic_nav_calendar_light),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = AppThemes.themeLocal.current.calendar.color
        )
    }
}

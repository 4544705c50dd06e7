/*
 * Shows the dark variant of the calendar navigation drawable as an icon; IconComposables exposes
 * it as the darkIcon slot.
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

object DarkIconComposable {

    /**
     * アイコンを 32dp の大きさでテーマカラーで表示する Composable。
     */
    @Composable
    operator fun invoke() {
        // A null content description keeps the icon out of accessibility output, and reading the
        // tint from a composition local makes a theme change recompose it.
        Icon(
            painter = painterResource(id = R.drawable.ic_nav_calendar_dark),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = AppThemes.themeLocal.current.calendar.color
        )
    }
}

/*
 * Factory that turns a title and an icon composable into RowScope content that stacks the icon
 * above a centered title. The outer lambda only captures its two arguments; the returned lambda
 * does the composing, using colors from AppThemes.uiTheme.setting and the text style from
 * LocalPageSpacing.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.AppThemes
import app.theme2.LocalPageSpacing

/**
 * Only the returned RowScope lambda is composable, so LocalPageSpacing.current is read when the
 * row composes, not when the factory is called.
 */
val SettingWithContent: (String, @Composable () -> Unit) -> (@Composable RowScope.() -> Unit) =
    { title, icon ->
        {
            Column(
                modifier = Modifier.padding(
                    start = 10.dp,
                    top = 12.dp,
                    end = 10.dp,
                    bottom = 14.dp
                ),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // LocalContentColor is provided only around icon(), so an Icon inside picks up the
                // list icon color without its own tint; the title sets its color directly.
                CompositionLocalProvider(LocalContentColor provides AppThemes.uiTheme.setting.listListIcon) {
                    icon()
                }
                // fillMaxWidth together with TextAlign.Center centers wrapped titles across the
                // full column width, not just the text's own width.
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppThemes.uiTheme.setting.listText,
                    textAlign = TextAlign.Center,
                    style = LocalPageSpacing.current.paragraph.reg.md
                )
            }
        }
    }

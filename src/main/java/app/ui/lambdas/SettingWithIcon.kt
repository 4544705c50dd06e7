/*
 * Factory that builds settings-row content: a title on the left, optional trailing content, and a
 * chevron at the end. As with SettingWithContent, the outer lambda only captures its arguments and
 * the returned RowScope lambda composes the row.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import app.theme2.AppThemes
import app.theme2.LocalPageSpacing

/**
 * content is nullable, unlike the icon argument of SettingWithContent, so rows can carry just a
 * title and a chevron.
 */
val SettingWithIcon: (String, (@Composable () -> Unit)?) -> (@Composable RowScope.() -> Unit) =
    { title, content ->
        {
            Row(
                modifier = Modifier.padding(start = 18.dp, end = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all width not taken by content and the chevron, which
                // pushes both to the end of the row.
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 10.dp),
                    color = AppThemes.uiTheme.setting.listText,
                    style = LocalPageSpacing.current.paragraph.reg.md
                )

                // When content is null, nothing is drawn between the title and the chevron.
                if (content != null)
                    content()
                // The 12dp vertical padding around the 24dp icon makes the chevron 48dp tall, so
                // the row is at least 48dp high whatever the title's height.
                Icon(
                    painter = painterResource(R.drawable.chevron_right_small),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .size(24.dp),
                    tint = AppThemes.uiTheme.setting.listIconArrow
                )
            }
        }
    }

/*
 * Draws a tappable "next" control with a caption at the top and a small next icon beneath it, both
 * tinted with the theme's content color. The box is 42 dp tall and at least 42 dp wide, widening
 * to fit the caption.
 */
package app.content.playback

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppThemes
import app.theme2.LocalPageSpacing
import app.ui2.safeClickable

@Composable
fun NextContentButton(

    nextContentLabel: String,

    onClick: () -> (Unit),

    modifier: Modifier = Modifier,

    ) = Box(

    modifier =

    modifier.height(42.dp).widthIn(min = 42.dp).safeClickable(onClick = onClick),

    contentAlignment = Alignment.TopCenter,

    ) {

    // A 5 dp top padding puts the caption above the icon, which starts at 17 dp.
    Text(

        modifier = Modifier.padding(horizontal = 6.dp).padding(top = 5.dp),

        text = nextContentLabel,

        color = AppThemes.themeLocal.current.common.content,

        style = LocalPageSpacing.current.typography.caption.regular
    )

    // With a null contentDescription the icon is decorative, and the caption carries the meaning.
    Icon(

        modifier = Modifier.padding(top = 17.dp).size(12.dp),

        painter = painterResource(R.drawable.ic_next_epi)

        , contentDescription = null,

        tint = AppThemes.themeLocal.current.common.content)

}

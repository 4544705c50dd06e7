package app.ui2

import androidx.annotation.DrawableRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** Draws the drawable [id] behind the content, stretched over the element (its size stays the content's). */
fun Modifier.iconDrawModifier(@DrawableRes id: Int): Modifier = composed {
    paint(painterResource(id), sizeToIntrinsics = false, contentScale = ContentScale.FillBounds)
}

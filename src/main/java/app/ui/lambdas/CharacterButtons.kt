/*
 * Builds Material3 buttons whose look depends on the CharacterType read from LocalPageStyle.
 * characterIcon picks one style per type: KIRBY delegates to themedBackground, DONKEY to
 * clickableButton, PIKMIN paints an image bitmap behind a clipped rounded button, and every other
 * type draws a platform Drawable behind a rectangular button. labeledButton and textButton wrap
 * characterIcon with an icon-plus-text row. Every click goes through the ThrottledClick from
 * LocalThrottledClick. KIRBY and DONKEY pass 500 ms to throttle, while the other branches leave
 * the interval to throttle's default.
 */
package app.ui.lambdas

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import app.nintendo.model.CharacterType
import app.theme2.AppThemes
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
import app.theme2.LocalPageStyle
import app.ui.modifier.dropShadow as iconDrawModifier

/**
 * Opaque-looking yellow button with a dark 2.8dp border. The modifier passed in is extended with
 * the aliased dropShadow, and the click is forwarded through clickableInvoker.throttle with
 * throttleMillis.
 */
@Composable
fun clickableButton(
    clickableInvoker: ThrottledClick,
    throttleMillis: Long,
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    val modifier2 = modifier.iconDrawModifier(RoundedCornerShape(13.dp), AppThemes.colors.footer.shadow, 4.dp)
    val border = BorderStroke(2.8.dp, Color(0xFF665B03))
    val shape = RoundedCornerShape(13.dp)
    val paddingValues = PaddingValues(0.dp)
    // 0xCC is the alpha byte, so the yellow fill is drawn at 204/255, about 80% opacity.
    val colors = ButtonDefaults.buttonColors(containerColor = Color(0xCCFFEE00))
    Button(
        onClick = { clickableInvoker.throttle(throttleMillis, onClick) },
        modifier = modifier2,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = paddingValues,
        content = content
    )
}

@Composable
fun themedBackground(
    clickableInvoker: ThrottledClick,
    throttleMillis: Long,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier
) {
    // The vector is turned into a painter so drawBehind can paint it at a chosen size and offset
    // instead of placing it as a child.
    val painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.icons_theme_book_new_players))
    // Fades from transparent into a light highlight
    val highlight = Brush.verticalGradient(
        listOf(
            Color(0),
            Color(0x80FFFFFF),
            Color(0xFFEBEAEB)
        )
    )
    val strokeWidth = 2.dp
    val iconSize = 9.dp
    val inset = 3.dp
    // The stroke is centred on a rectangle inset 3dp, so its 2dp width covers 2dp to 4dp from the
    // edge. At 5dp the icon starts just inside the stroke's inner edge.
    val iconInset = inset + strokeWidth
    val cornerRadius = 5.dp
    val shape = RoundedCornerShape(8.dp)
    val zero = 0.dp
    val modifier3 = modifier.iconDrawModifier(shape, AppThemes.colors.footer.shadow, 4.dp, zero, zero)
    // The offscreen layer renders the icon and stroke into their own buffer before compositing.
    // Both are drawn behind the button's content.
    val drawModifier = modifier3
        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .drawBehind {
            val iconPx = iconSize.toPx()
            // The icon is drawn first, so the highlight stroke paints over it where they overlap.
            translate(iconInset.toPx(), iconInset.toPx()) {
                with(painter) { draw(Size(iconPx, iconPx)) }
            }
            val insetPx = inset.toPx()
            // The rectangle shrinks by twice the inset on each axis. For example, a 100x40dp
            // button gets a 94x34dp stroke rectangle whose top-left is at (3dp, 3dp).
            drawRoundRect(
                brush = highlight,
                topLeft = Offset(insetPx, insetPx),
                size = Size(size.width - 2 * insetPx, size.height - 2 * insetPx),
                cornerRadius = CornerRadius(cornerRadius.toPx()),
                style = Stroke(width = strokeWidth.toPx())
            )
        }
    val paddingValues = PaddingValues(zero)
    val colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
    Button(
        onClick = { clickableInvoker.throttle(throttleMillis, onClick) },
        modifier = drawModifier,
        colors = colors,
        contentPadding = paddingValues,
        content = content
    )
}

/**
 * Dispatches on the current CharacterType. An unlisted type falls through to the drawable branch
 * and gets the medals drawable.
 */
@Composable
fun characterIcon(
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit
) {
    val characterType = LocalPageStyle.current
    val clickableInvoker = LocalThrottledClick.current
    when (characterType) {
        CharacterType.PIKMIN -> {
            val image = ImageBitmap.imageResource(R.drawable.icons_theme_flower)
            // remember keyed on image keeps one ShaderBrush across recompositions and rebuilds it
            // only when the bitmap changes.
            val brush = remember(image) { ShaderBrush(ImageShader(image)) }
            val radius = 8.dp
            val shape = RoundedCornerShape(radius)
            val zero = 0.dp
            val modifier2 = modifier
                .iconDrawModifier(shape, AppThemes.colors.footer.shadow, 4.dp, zero, zero)
                .clip(RoundedCornerShape(radius))
                .background(brush)
            val paddingValues = PaddingValues(zero)
            val colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
            Button(
                onClick = { clickableInvoker.throttle(action = onClick) },
                modifier = modifier2,
                colors = colors,
                contentPadding = paddingValues,
                content = content
            )
        }

        CharacterType.KIRBY -> {
            // themedBackground takes the modifier as its last argument, unlike clickableButton.
            themedBackground(clickableInvoker, 500L, onClick, content, modifier)
        }

        CharacterType.DONKEY -> {
            clickableButton(clickableInvoker, 500L, modifier, onClick, content)
        }

        else -> {
            // Only ANIMAL adds a shadow modifier here. The other types reuse the incoming modifier
            // unchanged.
            val (drawableId, background) = when (characterType) {
                CharacterType.MARIO -> R.drawable.icons_theme_book_new_medals to modifier
                CharacterType.ZELDA -> R.drawable.icons_theme_book_new_toggle to modifier
                CharacterType.ANIMAL -> R.drawable.icons_theme_book_new_water to
                    modifier.iconDrawModifier(RoundedCornerShape(6.dp), AppThemes.colors.footer.shadow, 0.dp, 2.dp)
                CharacterType.SPLATOON -> R.drawable.icons_theme_book_new_sleep to modifier
                else -> R.drawable.icons_theme_book_new_medals to modifier
            }
            // getDrawable may return null, which is why the drawing below uses safe calls and then
            // draws nothing.
            val drawable = LocalContext.current.getDrawable(drawableId)
            val modifier2 = background.drawBehind {
                // Bounds are reset on every draw to the current size, so the drawable is stretched
                // over the whole button. toInt truncates fractional pixels.
                drawable?.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                drawable?.draw(drawContext.canvas.nativeCanvas)
            }
            val paddingValues = PaddingValues(0.dp)
            val colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
            Button(
                onClick = { clickableInvoker.throttle(action = onClick) },
                modifier = modifier2,
                shape = RectangleShape,
                colors = colors,
                contentPadding = paddingValues,
                content = content
            )
        }
    }
}

/**
 * When icon is null only the text is emitted. Inside the RowScope, the icon comes before the text.
 */
@Composable
fun labeledButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: (@Composable () -> Unit)? = null
) {
    characterIcon(onClick, modifier) {
        icon?.invoke()
        Text(text)
    }
}

/**
 * Same as labeledButton, except the icon is required and always emitted before the text.
 */
@Composable
fun textButton(
    text: String,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier
) {
    characterIcon(onClick, modifier) {
        icon()
        Text(text)
    }
}

package app.ui2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.imageResource

object IconStyles {
    /** A brush that tiles the drawable [resId] in both directions (the skins' background patterns). */
    @Composable
    fun bitmapShaderBrush(@DrawableRes resId: Int): ShaderBrush {
        val image = ImageBitmap.imageResource(resId)
        return remember(image) { ShaderBrush(ImageShader(image, TileMode.Repeated, TileMode.Repeated)) }
    }
}

/*
 * Fills all available space with a background chosen by the ordinal of selectedIp. Most cases tile
 * a bitmap pattern through a shader brush, while others stack solid fills and painted images. The
 * box has no content, so its whole look lives in the modifier chain.
 */
package app.favorites.ui

import com.jaldavan.aquavast.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.nintendo.model.CharacterType
import app.theme.ColorPalette
import app.ui2.IconStyles
import app.theme2.AppThemes

@Composable
fun StatusIcon(selectedIp: CharacterType) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(
                // Branches on the enum's declaration order
                when (selectedIp.ordinal) {
                    // Ordinal 1 uses the same default pattern as the fallback, so ordinal 0 and
                    // any ordinal above 7 look the same as this one.
                    1 -> Modifier.background(IconStyles.bitmapShaderBrush(R.drawable.status_bg_pattern_default))
                    // Paints a black rectangle, then two images pinned to the top and scaled to
                    // full width; later modifiers draw over earlier ones, so the second image lies
                    // on top.
                    2 -> Modifier
                        .background(ColorPalette.opaqueBlack, RectangleShape)
                        .paint(
                            painterResource(id = R.drawable.ic_theme_home_star_mario_1),
                            alignment = Alignment.TopCenter,
                            contentScale = ContentScale.FillWidth,
                        )
                        .paint(
                            painterResource(id = R.drawable.ic_theme_home_star_mario_2),
                            alignment = Alignment.TopCenter,
                            contentScale = ContentScale.FillWidth,
                        )
                    3 -> Modifier.background(IconStyles.bitmapShaderBrush(R.drawable.status_bg_pattern_3))
                    4 -> Modifier.background(IconStyles.bitmapShaderBrush(R.drawable.status_bg_pattern_4))
                    // After the tiled pattern, each corner drawable is aligned to its own corner
                    // with paint's default scaling, since no content scale is passed.
                    5 -> Modifier
                        .background(IconStyles.bitmapShaderBrush(R.drawable.status_bg_pattern_5))
                        .paint(painterResource(id = R.drawable.status_corner_top_start), alignment = Alignment.TopStart)
                        .paint(painterResource(id = R.drawable.status_corner_top_end), alignment = Alignment.TopEnd)
                        .paint(painterResource(id = R.drawable.status_corner_bottom_start), alignment = Alignment.BottomStart)
                        .paint(painterResource(id = R.drawable.status_corner_bottom_end), alignment = Alignment.BottomEnd)
                    6 -> Modifier.background(IconStyles.bitmapShaderBrush(R.drawable.status_bg_pattern_6))
                    // The solid theme color goes down first so that transparent parts of the tiled
                    // pattern show it instead of whatever lies beneath.
                    7 -> Modifier
                        .background(AppThemes.homeTheme.common.bgWhite, RectangleShape)
                        .background(IconStyles.bitmapShaderBrush(R.drawable.ic_theme_home_star_earthbound))
                    else -> Modifier.background(IconStyles.bitmapShaderBrush(R.drawable.status_bg_pattern_default))
                }
            ),
    )
}

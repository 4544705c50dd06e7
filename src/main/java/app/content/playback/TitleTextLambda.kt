/*
 * Draws a dialog title: it adds a change bit for title, then either calls composer.x() or renders
 * the title with a0.c4_2.b, using the theme's textPrimary color, the body.medium style and
 * alignment j1.h_2(3).
 */
package app.content.playback

import app.theme2.AppColors
import theme.AppColorsKt
import app.theme2.AppTypography
import theme.AppTypographyKt

object TitleTextLambda :
    (String, d0.j_2, Int) -> Unit {
    override fun invoke(
        title: String,
        composer: d0.j_2,
        changed: Int,
    ) {
        var changed = changed
        if ((changed and 6) == 0) {
            changed =
                changed or (if (composer.K(title)) 4 else 2)
        }
        // 19 covers bits 0, 1 and 4, and equality with 18 needs bit 0 clear and bits 1 and 4 set,
        // so a title slot holding 4 never takes the x() branch.
        if ((changed and 19) == 18 && composer.s()) {
            composer.x()
        } else {
            composer.L(1280104547)
            val theme = composer.M(AppColorsKt.LocalAppColors) as AppColors
            composer.D()
            val color = theme.scheme.textPrimary
            // Centered text alignment
            val textAlign = j1.h_2(3)
            composer.L(-690515164)
            val typography = composer.M(AppTypographyKt.LocalAppTypography) as AppTypography
            composer.D()
            // changed and 14 forwards only bits 1 to 3, title's slot, which is also the first
            // argument of a0.c4_2.b.
            a0.c4_2.b(
                title,
                null,
                color,
                0L,
                0L,
                null,
                textAlign,
                0L,
                0,
                false,
                0,
                0,
                null,
                typography.styles.body.medium,
                composer,
                changed and 14,
                0,
                65018,
            )
        }
    }
}

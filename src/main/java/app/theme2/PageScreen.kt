/*
 * Sets up the page theme for a CharacterType. PageHost reads the device font scale and passes it
 * to PageWithStyle. PageWithStyle picks a color set and a calendar theme for the type, chooses a
 * locale resolver and builds the text styles. The scale is provided first through
 * DimensionUtils.dimensionLocal, so every size from DimensionUtils.toRelativeSize in that scope
 * can read it. Only then are colors, typography, the calendar theme, the type and the locale
 * resolver provided together around the content. PageContent goes through PageHost and then hands
 * the type and content to AppStyleProvider.Provide, so that call runs with all these locals in
 * place.
 */
package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.calendar2.AppThemes as CalendarAppThemes
import app.nintendo.model.CharacterType
import environment.AndroidLocaleResolver
import environment.LocaleResolverHolder

/**
 * Holds the CharacterType of the nearest enclosing PageWithStyle, and reads outside any of them
 * yield NONE. Because this is a static local, a new value recomposes the whole provided subtree,
 * not only the places that read it.
 */
val LocalPageStyle = staticCompositionLocalOf { CharacterType.NONE }

/**
 * The result of this expression body is whatever PageHost returns. The ip argument is used twice:
 * PageHost turns it into provided locals, and AppStyleProvider.Provide receives it again inside
 * that scope, so both layers see the same type and content runs innermost.
 */
@Composable
fun PageContent(
    ip: CharacterType,
    content: @Composable () -> Unit
) = PageHost(ip = ip) {
    AppStyleProvider.Provide(ip, content)
}

/**
 * Takes scale as a parameter instead of reading it, so a caller can set the text scale directly.
 * PageHost passes LocalDensity's fontScale here, and every call rebuilds the typography from
 * whatever scale it receives.
 */
@Composable
fun PageWithStyle(
    ip: CharacterType,
    scale: Float,
    content: @Composable () -> Unit
) {
    // This when has no else branch, so it must name every CharacterType, and adding a type fails
    // to compile until a color set is chosen here. NONE, MARIO and POOH all get homeTheme, so they
    // share the same colors.
    val baseVal = when(ip){
        CharacterType.NONE -> AppThemes.homeTheme
        CharacterType.MARIO -> AppThemes.homeTheme
        CharacterType.ZELDA -> AppThemes.calendarTheme
        CharacterType.PIKMIN -> AppThemes.uiTheme
        CharacterType.ANIMAL -> AppThemes.settingTheme
        CharacterType.SPLATOON -> AppThemes.loadingTheme
        CharacterType.KIRBY -> AppThemes.footerTheme
        CharacterType.DONKEY -> AppThemes.widgetTheme
        CharacterType.POOH -> AppThemes.homeTheme
    }
    // Unlike baseVal, this falls back through else. NONE, POOH and any type added later get
    // themeOne, the same calendar theme as MARIO, so a new type needs its own branch to get a
    // different theme.
    val themeVal = when(ip){
        CharacterType.MARIO -> CalendarAppThemes.themeOne
        CharacterType.ZELDA -> CalendarAppThemes.themeTwo
        CharacterType.PIKMIN -> CalendarAppThemes.themeThree
        CharacterType.ANIMAL -> CalendarAppThemes.themeFour
        CharacterType.SPLATOON -> CalendarAppThemes.themeFive
        CharacterType.KIRBY -> CalendarAppThemes.themeSix
        CharacterType.DONKEY -> CalendarAppThemes.themeSeven
        else -> CalendarAppThemes.themeOne
    }
    // In inspection mode, which is what previews use, a new AndroidLocaleResolver is built from
    // the local Context instead of reading LocaleResolverHolder.shared.current. Outside inspection
    // mode, the value already provided above is passed down unchanged.
    val localeVal = if (LocalInspectionMode.current)
        AndroidLocaleResolver(LocalContext.current)
    else
        LocaleResolverHolder.shared.current

    // The scale gets its own outer scope, and the inner provider at the end stays nested inside
    // it, so the styles built in between and the content both see the same dimensionLocal value,
    // such as 1.3 when PageHost reads a font scale of 1.3. In the paragraph typography that
    // follows, the two AppTypographySizeVariant arguments are positional: first the regular set,
    // later read as reg, then the bold set. Each size pairs a font size with a fixed line height,
    // for example md at 14 over 20 before scaling.
    CompositionLocalProvider(
        DimensionUtils.dimensionLocal provides scale
    ) {
        // Text sizes are resolved here so that they see the provided scale.
        val defaultTypography = AppTypographyWeightVariant(
            AppTypographySizeVariant(
                xxs = TextStyle(
                    fontSize = DimensionUtils.toRelativeSize(8.sp),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtils.toRelativeSize(14.sp)
                ),
                xs = TextStyle(
                    fontSize = DimensionUtils.toRelativeSize(10.sp),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtils.toRelativeSize(16.sp)
                ),
                sm = TextStyle(
                    fontSize = DimensionUtils.toRelativeSize(12.sp),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtils.toRelativeSize(18.sp)
                ),
                ex13 = TextStyle(
                    fontSize = DimensionUtils.toRelativeSize(13.sp),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtils.toRelativeSize(19.sp)
                ),
                md = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.toRelativeSize(14.sp),
                    lineHeight = DimensionUtils.toRelativeSize(20.sp)
                ),
                lg = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.toRelativeSize(16.sp),
                    lineHeight = DimensionUtils.toRelativeSize(24.sp)
                ),
                xl = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.toRelativeSize(18.sp),
                    lineHeight = DimensionUtils.toRelativeSize(28.sp)
                ),
                xxl = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.toRelativeSize(20.sp),
                    lineHeight = DimensionUtils.toRelativeSize(32.sp)
                ),
                xxxl = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.toRelativeSize(24.sp),
                    lineHeight = DimensionUtils.toRelativeSize(36.sp)
                )
            ),
            AppTypographySizeVariant(
                xxs = TextStyle(
                    fontSize = DimensionUtils.toRelativeSize(8.sp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimensionUtils.toRelativeSize(14.sp)
                ),
                xs = TextStyle(
                    fontSize = DimensionUtils.toRelativeSize(10.sp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimensionUtils.toRelativeSize(16.sp)
                ),
                sm = TextStyle(
                    fontSize = DimensionUtils.toRelativeSize(12.sp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimensionUtils.toRelativeSize(18.sp)
                ),
                ex13 = TextStyle(
                    fontSize = DimensionUtils.toRelativeSize(13.sp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimensionUtils.toRelativeSize(19.sp)
                ),
                md = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.toRelativeSize(14.sp),
                    lineHeight = DimensionUtils.toRelativeSize(20.sp)
                ),
                lg = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.toRelativeSize(16.sp),
                    lineHeight = DimensionUtils.toRelativeSize(24.sp)
                ),
                xl = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.toRelativeSize(18.sp),
                    lineHeight = DimensionUtils.toRelativeSize(28.sp)
                ),
                xxl = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.toRelativeSize(20.sp),
                    lineHeight = DimensionUtils.toRelativeSize(32.sp)
                ),
                xxxl = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.toRelativeSize(24.sp),
                    lineHeight = DimensionUtils.toRelativeSize(36.sp)
                )
            )
        )

        // Headline sizes match the paragraph ones, but every line height is 4 sp taller before
        // scaling. For example, md is 14 over 24 here against 14 over 20 in defaultTypography, and
        // xxxl is 24 over 40 against 24 over 36. As above, the first set is reg and the second is
        // bold, and no tabular-figure copy is made of the headline styles.
        val headTypography = AppTypographyWeightVariant(
            AppTypographySizeVariant(
                xxs = TextStyle(
                    fontSize = DimensionUtils.toRelativeSize(8.sp),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtils.toRelativeSize(18.sp)
                ),
                xs = TextStyle(
                    fontSize = DimensionUtils.toRelativeSize(10.sp),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtils.toRelativeSize(20.sp)
                ),
                sm = TextStyle(
                    fontSize = DimensionUtils.toRelativeSize(12.sp),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtils.toRelativeSize(22.sp)
                ),
                ex13 = TextStyle(
                    fontSize = DimensionUtils.toRelativeSize(13.sp),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtils.toRelativeSize(23.sp)
                ),
                md = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.toRelativeSize(14.sp),
                    lineHeight = DimensionUtils.toRelativeSize(24.sp)
                ),
                lg = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.toRelativeSize(16.sp),
                    lineHeight = DimensionUtils.toRelativeSize(28.sp)
                ),
                xl = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.toRelativeSize(18.sp),
                    lineHeight = DimensionUtils.toRelativeSize(32.sp)
                ),
                xxl = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.toRelativeSize(20.sp),
                    lineHeight = DimensionUtils.toRelativeSize(36.sp)
                ),
                xxxl = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.toRelativeSize(24.sp),
                    lineHeight = DimensionUtils.toRelativeSize(40.sp)
                )
            ),
            AppTypographySizeVariant(
                xxs = TextStyle(
                    fontSize = DimensionUtils.toRelativeSize(8.sp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimensionUtils.toRelativeSize(18.sp)
                ),
                xs = TextStyle(
                    fontSize = DimensionUtils.toRelativeSize(10.sp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimensionUtils.toRelativeSize(20.sp)
                ),
                sm = TextStyle(
                    fontSize = DimensionUtils.toRelativeSize(12.sp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimensionUtils.toRelativeSize(22.sp)
                ),
                ex13 = TextStyle(
                    fontSize = DimensionUtils.toRelativeSize(13.sp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimensionUtils.toRelativeSize(23.sp)
                ),
                md = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.toRelativeSize(14.sp),
                    lineHeight = DimensionUtils.toRelativeSize(24.sp)
                ),
                lg = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.toRelativeSize(16.sp),
                    lineHeight = DimensionUtils.toRelativeSize(28.sp)
                ),
                xl = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.toRelativeSize(18.sp),
                    lineHeight = DimensionUtils.toRelativeSize(32.sp)
                ),
                xxl = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.toRelativeSize(20.sp),
                    lineHeight = DimensionUtils.toRelativeSize(36.sp)
                ),
                xxxl = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.toRelativeSize(24.sp),
                    lineHeight = DimensionUtils.toRelativeSize(40.sp)
                )
            )
        )

        // highTypography repeats both weight sets of the default typography with
        // fontFeatureSettings set to tabular figures. Sizes, weights and line heights stay identical to the
        // default set.
        val typographyVal = AppTypography(
            paragraph = defaultTypography,
            headline = headTypography,
            tnum = AppTypographyWeightVariant(
                reg = AppTypographySizeVariant(
                    xxs = defaultTypography.reg.xxs.copy(fontFeatureSettings = "tnum"),
                    xs = defaultTypography.reg.xs.copy(fontFeatureSettings = "tnum"),
                    sm = defaultTypography.reg.sm.copy(fontFeatureSettings = "tnum"),
                    ex13 = defaultTypography.reg.ex13.copy(fontFeatureSettings = "tnum"),
                    md = defaultTypography.reg.md.copy(fontFeatureSettings = "tnum"),
                    lg = defaultTypography.reg.lg.copy(fontFeatureSettings = "tnum"),
                    xl = defaultTypography.reg.xl.copy(fontFeatureSettings = "tnum"),
                    xxl = defaultTypography.reg.xxl.copy(fontFeatureSettings = "tnum"),
                    xxxl = defaultTypography.reg.xxxl.copy(fontFeatureSettings = "tnum")
                ),
                bold = AppTypographySizeVariant(
                    xxs = defaultTypography.bold.xxs.copy(fontFeatureSettings = "tnum"),
                    xs = defaultTypography.bold.xs.copy(fontFeatureSettings = "tnum"),
                    sm = defaultTypography.bold.sm.copy(fontFeatureSettings = "tnum"),
                    ex13 = defaultTypography.bold.ex13.copy(fontFeatureSettings = "tnum"),
                    md = defaultTypography.bold.md.copy(fontFeatureSettings = "tnum"),
                    lg = defaultTypography.bold.lg.copy(fontFeatureSettings = "tnum"),
                    xl = defaultTypography.bold.xl.copy(fontFeatureSettings = "tnum"),
                    xxl = defaultTypography.bold.xxl.copy(fontFeatureSettings = "tnum"),
                    xxxl = defaultTypography.bold.xxxl.copy(fontFeatureSettings = "tnum")
                )
            )
        )

        // Provides the rest of the theme in one scope, so content sees all five values together.
        // LocalPageSpacing is the same local as AppLocals.typographyLocal, so readers of either
        // name get typographyVal. Providing LocaleResolverHolder.shared again matters in previews,
        // where it carries the resolver built above. The tnum styles are copies of
        // defaultTypography, so a change to a paragraph style carries into tnum as well.
        CompositionLocalProvider(
            AppThemes.LocalAppColors provides baseVal,
            LocalPageSpacing provides typographyVal,
            CalendarAppThemes.defaultThemeProvider provides themeVal,
            LocalPageStyle provides ip,
            LocaleResolverHolder.shared provides localeVal
        ) { content() }
    }
}


/**
 * Default entry point for a page. When ip is left out it is NONE, which gives homeTheme colors,
 * calendar themeOne and NONE as the provided page style.
 */
@Composable
fun PageHost(
    ip: CharacterType = CharacterType.NONE,
    content: @Composable () -> Unit
) {
    // Reads the density's font scale, which is 1.0 by default and larger when the system text size
    // is raised, and passes it as scale. Since LocalDensity is read here, a change in font scale
    // recomposes this host and rebuilds the typography in PageWithStyle.
    val fontScale = LocalDensity.current.fontScale

    PageWithStyle(ip, fontScale,content)

}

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
 * Static local, so a new value recomposes everything below the provider instead of only its
 * readers. It holds the CharacterType passed to PageWithStyle.
 */
val LocalPageStyle = staticCompositionLocalOf { PageStyleDefault }

@Composable
fun PageContent(
    ip: CharacterType,
    content: @Composable () -> Unit
) = PageHost(ip = ip) {
    // Content is composed inside PageHost, so it sees the scale, themes, typography and locale
    // that PageHost provides.
    AppStyleProvider.Provide(ip, content)
}

/**
 * Maps ip to both theme sets, builds the scaled typography and provides all of it, together with
 * ip and a locale resolver, to content.
 */
@Composable
fun PageWithStyle(
    ip: CharacterType,
    scale: Float,
    content: @Composable () -> Unit
) {
    val baseVal = when(ip){
        CharacterType.NONE -> AppThemes.homeTheme
        CharacterType.TODO -> AppThemes.homeTheme
        CharacterType.CALENDAR -> AppThemes.calendarTheme
        CharacterType.UI -> AppThemes.uiTheme
        CharacterType.COUNTDOWN -> AppThemes.settingTheme
        CharacterType.LOADING -> AppThemes.loadingTheme
        CharacterType.NAV -> AppThemes.footerTheme
        CharacterType.WIDGET -> AppThemes.widgetTheme
    }
    // Unlike the base mapping, this when has an else. NONE and any CharacterType added later fall
    // back to themeOne without a compile error.
    val themeVal = when(ip){
        CharacterType.TODO -> CalendarAppThemes.themeOne
        CharacterType.CALENDAR -> CalendarAppThemes.themeTwo
        CharacterType.UI -> CalendarAppThemes.themeThree
        CharacterType.COUNTDOWN -> CalendarAppThemes.themeFour
        CharacterType.LOADING -> CalendarAppThemes.themeFive
        CharacterType.NAV -> CalendarAppThemes.themeSix
        CharacterType.WIDGET -> CalendarAppThemes.themeSeven
        else -> CalendarAppThemes.themeOne
    }
    // In inspection mode, such as a preview, the resolver is built from the local Context.
    // Otherwise the resolver already provided above this call is passed on unchanged.
    val localeVal = if (LocalInspectionMode.current)
        AndroidLocaleResolver(LocalContext.current)
    else
        LocaleResolverHolder.current

    // The scale must be provided before the typography below is built, because every
    // DimensionUtils.size call reads it.
    CompositionLocalProvider(
        DimensionUtils.dimensionLocal provides scale
    ) {
        // Text sizes are resolved here so that they see the provided scale.
        val defaultTypography = TypographyWeights(
            MonthBuilder(
                mDefault = TextStyle(
                    fontSize = DimensionUtils.size(8.sp),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtils.size(14.sp)
                ),
                mSmall = TextStyle(
                    fontSize = DimensionUtils.size(10.sp),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtils.size(16.sp)
                ),
                mMain = TextStyle(
                    fontSize = DimensionUtils.size(12.sp),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtils.size(18.sp)
                ),
                extra = TextStyle(
                    fontSize = DimensionUtils.size(13.sp),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtils.size(19.sp)
                ),
                mLarge = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.size(14.sp),
                    lineHeight = DimensionUtils.size(20.sp)
                ),
                li = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.size(16.sp),
                    lineHeight = DimensionUtils.size(24.sp)
                ),
                mHuge = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.size(18.sp),
                    lineHeight = DimensionUtils.size(28.sp)
                ),
                mMassive = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.size(20.sp),
                    lineHeight = DimensionUtils.size(32.sp)
                ),
                mGargantuan = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.size(24.sp),
                    lineHeight = DimensionUtils.size(36.sp)
                )
            ),
            MonthBuilder(
                mDefault = TextStyle(
                    fontSize = DimensionUtils.size(8.sp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimensionUtils.size(14.sp)
                ),
                mSmall = TextStyle(
                    fontSize = DimensionUtils.size(10.sp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimensionUtils.size(16.sp)
                ),
                mMain = TextStyle(
                    fontSize = DimensionUtils.size(12.sp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimensionUtils.size(18.sp)
                ),
                extra = TextStyle(
                    fontSize = DimensionUtils.size(13.sp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimensionUtils.size(19.sp)
                ),
                mLarge = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.size(14.sp),
                    lineHeight = DimensionUtils.size(20.sp)
                ),
                li = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.size(16.sp),
                    lineHeight = DimensionUtils.size(24.sp)
                ),
                mHuge = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.size(18.sp),
                    lineHeight = DimensionUtils.size(28.sp)
                ),
                mMassive = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.size(20.sp),
                    lineHeight = DimensionUtils.size(32.sp)
                ),
                mGargantuan = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.size(24.sp),
                    lineHeight = DimensionUtils.size(36.sp)
                )
            )
        )

        // Same font sizes and weights as the default set, but each line height is 4sp taller. For
        // example, 8sp text has a 18sp line height here and 14sp in the default set, and 24sp text
        // has 40sp against 36sp.
        val headTypography = TypographyWeights(
            MonthBuilder(
                mDefault = TextStyle(
                    fontSize = DimensionUtils.size(8.sp),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtils.size(18.sp)
                ),
                mSmall = TextStyle(
                    fontSize = DimensionUtils.size(10.sp),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtils.size(20.sp)
                ),
                mMain = TextStyle(
                    fontSize = DimensionUtils.size(12.sp),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtils.size(22.sp)
                ),
                extra = TextStyle(
                    fontSize = DimensionUtils.size(13.sp),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtils.size(23.sp)
                ),
                mLarge = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.size(14.sp),
                    lineHeight = DimensionUtils.size(24.sp)
                ),
                li = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.size(16.sp),
                    lineHeight = DimensionUtils.size(28.sp)
                ),
                mHuge = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.size(18.sp),
                    lineHeight = DimensionUtils.size(32.sp)
                ),
                mMassive = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.size(20.sp),
                    lineHeight = DimensionUtils.size(36.sp)
                ),
                mGargantuan = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = DimensionUtils.size(24.sp),
                    lineHeight = DimensionUtils.size(40.sp)
                )
            ),
            MonthBuilder(
                mDefault = TextStyle(
                    fontSize = DimensionUtils.size(8.sp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimensionUtils.size(18.sp)
                ),
                mSmall = TextStyle(
                    fontSize = DimensionUtils.size(10.sp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimensionUtils.size(20.sp)
                ),
                mMain = TextStyle(
                    fontSize = DimensionUtils.size(12.sp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimensionUtils.size(22.sp)
                ),
                extra = TextStyle(
                    fontSize = DimensionUtils.size(13.sp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimensionUtils.size(23.sp)
                ),
                mLarge = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.size(14.sp),
                    lineHeight = DimensionUtils.size(24.sp)
                ),
                li = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.size(16.sp),
                    lineHeight = DimensionUtils.size(28.sp)
                ),
                mHuge = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.size(18.sp),
                    lineHeight = DimensionUtils.size(32.sp)
                ),
                mMassive = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.size(20.sp),
                    lineHeight = DimensionUtils.size(36.sp)
                ),
                mGargantuan = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = DimensionUtils.size(24.sp),
                    lineHeight = DimensionUtils.size(40.sp)
                )
            )
        )

        // highTypography repeats both weight sets of the default typography with
        // fontFeatureSettings cleared. Sizes, weights and line heights stay identical to the
        // default set.
        val typographyVal = AppTypography(
            defaultTypography = defaultTypography,
            headTypography = headTypography,
            highTypography = TypographyWeights(
                mMain = MonthBuilder(
                    mDefault = defaultTypography.mMain.mDefault.copy(fontFeatureSettings = null),
                    mSmall = defaultTypography.mMain.mSmall.copy(fontFeatureSettings = null),
                    mMain = defaultTypography.mMain.mMain.copy(fontFeatureSettings = null),
                    extra = defaultTypography.mMain.extra.copy(fontFeatureSettings = null),
                    mLarge = defaultTypography.mMain.mLarge.copy(fontFeatureSettings = null),
                    li = defaultTypography.mMain.li.copy(fontFeatureSettings = null),
                    mHuge = defaultTypography.mMain.mHuge.copy(fontFeatureSettings = null),
                    mMassive = defaultTypography.mMain.mMassive.copy(fontFeatureSettings = null),
                    mGargantuan = defaultTypography.mMain.mGargantuan.copy(fontFeatureSettings = null)
                ),
                mSmall = MonthBuilder(
                    mDefault = defaultTypography.mSmall.mDefault.copy(fontFeatureSettings = null),
                    mSmall = defaultTypography.mSmall.mSmall.copy(fontFeatureSettings = null),
                    mMain = defaultTypography.mSmall.mMain.copy(fontFeatureSettings = null),
                    extra = defaultTypography.mSmall.extra.copy(fontFeatureSettings = null),
                    mLarge = defaultTypography.mSmall.mLarge.copy(fontFeatureSettings = null),
                    li = defaultTypography.mSmall.li.copy(fontFeatureSettings = null),
                    mHuge = defaultTypography.mSmall.mHuge.copy(fontFeatureSettings = null),
                    mMassive = defaultTypography.mSmall.mMassive.copy(fontFeatureSettings = null),
                    mGargantuan = defaultTypography.mSmall.mGargantuan.copy(fontFeatureSettings = null)
                )
            )
        )

        // Nested inside the scale provider, so content sees the scale together with these values.
        // LocalPageSpacing carries the typography, and LocalPageStyle carries ip.
        CompositionLocalProvider(
            AppThemes.defaultThemeProvider provides baseVal,
            LocalPageSpacing provides typographyVal,
            CalendarAppThemes.defaultThemeProvider provides themeVal,
            LocalPageStyle provides ip,
            LocaleResolverHolder provides localeVal
        ) { content() }
    }
}


/**
 * With the default NONE, the page gets homeTheme and themeOne.
 */
@Composable
fun PageHost(
    ip: CharacterType = CharacterType.NONE,
    content: @Composable () -> Unit
) {
    // The system font scale becomes the scale for all text sizes, so text follows the user's font
    // size setting.
    val fontScale = LocalDensity.current.fontScale

    PageWithStyle(ip, fontScale,content)

}

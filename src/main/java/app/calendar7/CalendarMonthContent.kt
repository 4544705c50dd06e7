/*
 * Draws a month header row in one of several layouts, chosen by renderMonthStyle from the current
 * LocalPageStyle. Each layout looks up a year drawable and a month drawable in a theme's header
 * drawable maps. It then lays out a leading icon, the year and month images, a weighted spacer and
 * a trailing badge in a fixed-height Row. Every image goes through renderMonthIcon, which sizes it
 * from its intrinsic size times LocalDimensionScale. Every badge goes through renderMonthBadge,
 * which clears the minimum touch target and hands off to renderMonthBadgeContent. The layouts
 * differ in drawables, offsets, paddings, tints and which theme accessors they read.
 */
package app.calendar7

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.calendar.navigation.CalendarState
import app.calendar2.AppThemes
import app.theme.AppTheme
import app.theme2.LocalPageStyle
import java.time.Year
import java.time.YearMonth

/**
 * Card layout: a divider icon, then the year and month images overlaid in one Box, then a badge
 * pushed to the end. The lookups run on every recomposition. For example, YearMonth 2031-03 with
 * no 2031 entry draws the 2024 year image above the March image; if 2024 is also missing,
 * requireNotNull throws IllegalArgumentException during composition.
 */
@Composable
fun renderYearMonthCard(month: YearMonth, state: CalendarState) {
    val themeRes = AppThemes.defaultThemeProvider.current
    val yearDrawables = themeRes.calendarHeaderYearDrawableMap
    val monthDrawables = themeRes.calendarHeaderMonthDrawableMap
    // Years without their own drawable fall back to the 2024 one.
    val yearDrawable = yearDrawables[Year.of(month.year)] 
        ?: requireNotNull(yearDrawables[Year.of(2024)])
    // The month has no fallback, so every Month value that can be shown needs an entry in the map,
    // or this line throws.
    val monthDrawable = requireNotNull(monthDrawables[month.month])

    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(68.scaleDp())
            .padding(start = 22.scaleDp(), end = 10.scaleDp()),
        verticalAlignment = Alignment.Top
    ) {
        renderMonthIcon(painterResource(R.drawable.outline_divider), modifier = Modifier.padding(top = 13.scaleDp()))
        Spacer(Modifier.width(9.scaleDp()))
        // Both images start at the Box's top-left corner. Offsets move them only when drawn, not
        // in layout, so the Box is sized by the larger image. The month image (y 31) sits 11 units
        // below the year image (y 20) and may spill past the Box.
        Box(contentAlignment = Alignment.TopStart) {
            renderMonthIcon(painterResource(yearDrawable), modifier = Modifier.offset(y = 20.scaleDp()))
            renderMonthIcon(painterResource(monthDrawable), modifier = Modifier.offset(y = 31.scaleDp()))
        }
        // Takes all width left over after the fixed children, which pushes the badge against the
        // end padding.
        Spacer(Modifier.weight(1f))
        // Padding is applied outside the size, so 24 of top padding plus a 32 badge fills 56 of
        // the row's 68 height units, before scaling.
        renderMonthBadge(
            iconRes = R.drawable.calendar_today,
            color = AppThemes.themeLocal.current.calendar.iconColor,
            calendarState = state,
            modifier = Modifier.padding(top = 24.scaleDp()).size(32.scaleDp())
        )
    }
}

/**
 * The dp size is remembered per density and painter. The scale factor is read on every
 * recomposition, so a scale change takes effect without a new remember key. Example: a 96x48 px
 * drawable at density 2 is 48x24 dp, and with a scale of 1.5 it draws at 72x36 dp.
 */
@Composable
fun renderMonthIcon(painter: Painter, modifier: Modifier = Modifier, colorFilter: ColorFilter? = null) {
    val density = LocalDensity.current
    // Intrinsic size of the drawable in dp, scaled by the current dimension scale.
    val size = remember(density, painter) { density.toDpSize(painter.intrinsicSize) }
    // FillBounds stretches the image to the given size, but both axes use the same factor, so the
    // aspect ratio holds. A null contentDescription leaves these images out of accessibility
    // semantics.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.size(width = size.width * LocalDimensionScale.current, height = size.height * LocalDimensionScale.current),
        contentScale = ContentScale.FillBounds,
        colorFilter = colorFilter
    )
}

/**
 * Picks one layout from LocalPageStyle. Any style not listed in this when renders nothing at all.
 */
@Composable
fun renderMonthStyle(month: YearMonth, state: CalendarState, modifier: Modifier = Modifier) {
    when (LocalPageStyle.current) {
        PageStyle.HEADER -> renderMonthHeader(month, state)
        PageStyle.GRID -> renderMonthGrid(month, state)
        PageStyle.CARD -> renderYearMonthCard(month, state)
        PageStyle.FOOTER -> renderMonthFooter(month, state)
        PageStyle.COMPACT -> renderMonthCompact(month, state)
        PageStyle.DETAIL -> renderMonthDetail(month, state)
        PageStyle.SUMMARY -> renderMonthSummary(month, state)
        else -> {}
    }
}

/**
 * Reads AppTheme.resources and AppTheme.theme rather than the AppThemes locals used by the card,
 * detail, header, footer and compact layouts. It is the only layout that passes a badgeColor, and
 * its Row is 71 units tall instead of 68.
 */
@Composable
fun renderMonthSummary(month: YearMonth, state: CalendarState) {
    val themeRes = AppTheme.resources
    val yearDrawables = themeRes.calendarHeaderYearDrawableMap
    val monthDrawables = themeRes.calendarHeaderMonthDrawableMap
    val yearDrawable = yearDrawables[Year.of(month.year)] ?: requireNotNull(yearDrawables[Year.of(2024)])
    val monthDrawable = requireNotNull(monthDrawables[month.month])

    Row(
        modifier = Modifier.height(71.scaleDp()).padding(start = 19.scaleDp(), end = 15.scaleDp()),
        verticalAlignment = Alignment.Top
    ) {
        // align(Alignment.Bottom) overrides the Row's Top alignment for this child only, so its
        // bottom edge meets the bottom of the row.
        renderMonthIcon(painterResource(R.drawable.outline_approval_delegation), modifier = Modifier.align(Alignment.Bottom))
        Spacer(Modifier.width(11.scaleDp()))
        Box(contentAlignment = Alignment.TopStart) {
            // Only the year image is tinted with dayColor; the month image keeps its own colors.
            // The month image is drawn just 3 units lower (28 versus 25), so the two overlap
            // unless the year image is very short.
            renderMonthIcon(painterResource(yearDrawable), modifier = Modifier.offset(y = 25.scaleDp()), colorFilter = ColorFilter.tint(AppTheme.theme.calendar.dayColor))
            renderMonthIcon(painterResource(monthDrawable), modifier = Modifier.offset(y = 28.scaleDp()))
        }
        Spacer(Modifier.weight(1f))
        // Top padding 22 plus a 36 badge takes 58 of the 71-unit row height.
        renderMonthBadge(R.drawable.calendar_today, color = AppTheme.theme.calendar.iconColor, calendarState = state, modifier = Modifier.padding(top = 22.scaleDp()).size(36.scaleDp()), badgeColor = AppTheme.theme.calendar.badgeColor)
    }
}

/**
 * zeldaModifier comes first in the chain, so it wraps the width, height and padding that follow.
 */
@Composable
fun renderMonthDetail(month: YearMonth, state: CalendarState) {
    val themeRes = AppThemes.defaultThemeProvider.current
    val yearDrawables = themeRes.calendarHeaderYearDrawableMap
    val monthDrawables = themeRes.calendarHeaderMonthDrawableMap
    val yearDrawable = yearDrawables[Year.of(month.year)] ?: requireNotNull(yearDrawables[Year.of(2024)])
    val monthDrawable = requireNotNull(monthDrawables[month.month])

    Row(
        modifier = Modifier.zeldaModifier().fillMaxWidth(1f).height(68.scaleDp()).padding(start = 16.scaleDp(), end = 10.scaleDp()),
        verticalAlignment = Alignment.Top
    ) {
        renderMonthIcon(painterResource(R.drawable.outline_approval_delegation_peso), modifier = Modifier.padding(top = 2.scaleDp()))
        // The Box is shifted 5 units left and the year image 5 units right, so the year lands at
        // the Box's unshifted x. The month image stays 5 units left of it and 11 units lower (23
        // minus 12).
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.offset(x = (-5).scaleDp())) {
            renderMonthIcon(painterResource(yearDrawable), modifier = Modifier.offset(x = 5.scaleDp(), y = 12.scaleDp()))
            renderMonthIcon(painterResource(monthDrawable), modifier = Modifier.offset(y = 23.scaleDp()))
        }
        Spacer(Modifier.weight(1f))
        renderMonthBadge(R.drawable.calendar_today, color = AppThemes.themeLocal.current.calendar.iconColor, calendarState = state, modifier = Modifier.padding(top = 24.scaleDp()).size(32.scaleDp()))
    }
}

/**
 * Header layout with no spacer after the leading icon, so the Box starts right at the icon's end
 * edge. The leading icon has no padding and sits at the row's top.
 */
@Composable
fun renderMonthHeader(month: YearMonth, state: CalendarState) {
    val themeRes = AppThemes.defaultThemeProvider.current
    val yearDrawables = themeRes.calendarHeaderYearDrawableMap
    val monthDrawables = themeRes.calendarHeaderMonthDrawableMap
    val yearDrawable = yearDrawables[Year.of(month.year)] ?: requireNotNull(yearDrawables[Year.of(2024)])
    val monthDrawable = requireNotNull(monthDrawables[month.month])

    Row(modifier = Modifier.fillMaxWidth(1f).height(68.scaleDp()).padding(start = 23.scaleDp(), end = 10.scaleDp()), verticalAlignment = Alignment.Top) {
        renderMonthIcon(painterResource(R.drawable.outline_approval_delegation_badge))
        Box(contentAlignment = Alignment.TopStart) {
            // An x offset of -10 on both images draws them 10 units back over the leading icon's
            // area. Layout positions stay unchanged.
            renderMonthIcon(painterResource(yearDrawable), modifier = Modifier.offset(x = (-10).scaleDp(), y = 10.scaleDp()))
            renderMonthIcon(painterResource(monthDrawable), modifier = Modifier.offset(x = (-10).scaleDp(), y = 22.scaleDp()))
        }
        Spacer(Modifier.weight(1f))
        // Color.Unspecified is passed unchanged to renderMonthBadgeContent. Offscreen compositing
        // renders the badge into its own buffer before it is drawn onto the row, so any blending
        // inside the badge stays within that layer.
        renderMonthBadge(R.drawable.baseline_calendar_month, color = Color.Unspecified, calendarState = state, modifier = Modifier.padding(top = 24.scaleDp()).size(32.scaleDp()).graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen })
    }
}

/**
 * Built like the header layout, with different drawables. The year and month offsets differ
 * horizontally by one unit (-12 and -11) and vertically by 12. The badge uses the themed icon
 * color with an Offscreen layer.
 */
@Composable
fun renderMonthFooter(month: YearMonth, state: CalendarState) {
    val themeRes = AppThemes.defaultThemeProvider.current
    val yearDrawables = themeRes.calendarHeaderYearDrawableMap
    val monthDrawables = themeRes.calendarHeaderMonthDrawableMap
    val yearDrawable = yearDrawables[Year.of(month.year)] ?: requireNotNull(yearDrawables[Year.of(2024)])
    val monthDrawable = requireNotNull(monthDrawables[month.month])

    Row(
        modifier = Modifier.fillMaxWidth(1f).height(68.scaleDp()).padding(start = 22.scaleDp(), end = 10.scaleDp()),
        verticalAlignment = Alignment.Top
    ) {
        renderMonthIcon(painterResource(R.drawable.outline_brand_family), modifier = Modifier.padding(top = 10.scaleDp()))
        Box(contentAlignment = Alignment.TopStart) {
            renderMonthIcon(painterResource(yearDrawable), modifier = Modifier.offset(x = (-12).scaleDp(), y = 5.scaleDp()))
            renderMonthIcon(painterResource(monthDrawable), modifier = Modifier.offset(x = (-11).scaleDp(), y = 17.scaleDp()))
        }
        Spacer(Modifier.weight(1f))
        renderMonthBadge(R.drawable.calendar_month, color = AppThemes.themeLocal.current.calendar.iconColor, calendarState = state, modifier = Modifier.padding(top = 24.scaleDp()).size(32.scaleDp()).graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen })
    }
}

/**
 * Built like the card layout, with a start padding of 35 and an 11-unit gap. The month image sits
 * 8 units below the year image (28 minus 20).
 */
@Composable
fun renderMonthCompact(month: YearMonth, state: CalendarState) {
    val themeRes = AppThemes.defaultThemeProvider.current
    val yearDrawables = themeRes.calendarHeaderYearDrawableMap
    val monthDrawables = themeRes.calendarHeaderMonthDrawableMap
    val yearDrawable = yearDrawables[Year.of(month.year)] ?: requireNotNull(yearDrawables[Year.of(2024)])
    val monthDrawable = requireNotNull(monthDrawables[month.month])

    Row(
        modifier = Modifier.fillMaxWidth(1f).height(68.scaleDp()).padding(start = 35.scaleDp(), end = 10.scaleDp()),
        verticalAlignment = Alignment.Top
    ) {
        renderMonthIcon(painterResource(R.drawable.outline_approval_delegation_rounded), modifier = Modifier.padding(top = 18.scaleDp()))
        Spacer(Modifier.width(11.scaleDp()))
        Box(contentAlignment = Alignment.TopStart) {
            renderMonthIcon(painterResource(yearDrawable), modifier = Modifier.offset(y = 20.scaleDp()))
            renderMonthIcon(painterResource(monthDrawable), modifier = Modifier.offset(y = 28.scaleDp()))
        }
        Spacer(Modifier.weight(1f))
        renderMonthBadge(R.drawable.calendar_today, color = AppThemes.themeLocal.current.calendar.iconColor, calendarState = state, modifier = Modifier.padding(top = 24.scaleDp()).size(32.scaleDp()))
    }
}

/**
 * Stacks the year and month images in a Column instead of overlaying them in a Box, so the month
 * is laid out directly below the year image's measured height. Both images are tinted with
 * dayColor. Like renderMonthSummary, it reads AppTheme rather than AppThemes.
 */
@Composable
fun renderMonthGrid(month: YearMonth, state: CalendarState) {
    val themeRes = AppTheme.resources
    val yearDrawables = themeRes.calendarHeaderYearDrawableMap
    val monthDrawables = themeRes.calendarHeaderMonthDrawableMap
    val yearDrawable = yearDrawables[Year.of(month.year)] ?: requireNotNull(yearDrawables[Year.of(2024)])
    val monthDrawable = requireNotNull(monthDrawables[month.month])

    Row(
        modifier = Modifier.zeldaModifier().fillMaxWidth(1f).height(68.scaleDp()).padding(start = 30.scaleDp(), end = 10.scaleDp()),
        verticalAlignment = Alignment.Top
    ) {
        renderMonthIcon(painterResource(R.drawable.outline_approval), modifier = Modifier.padding(top = 16.scaleDp()))
        Spacer(Modifier.width(8.scaleDp()))
        // A top padding of 21 takes the place of the per-image y offsets the other layouts use.
        // Unlike an offset, it adds to the Column's measured height.
        Column(modifier = Modifier.padding(top = 21.scaleDp())) {
            renderMonthIcon(painterResource(yearDrawable), colorFilter = ColorFilter.tint(AppTheme.theme.calendar.dayColor))
            renderMonthIcon(painterResource(monthDrawable), colorFilter = ColorFilter.tint(AppTheme.theme.calendar.dayColor))
        }
        Spacer(Modifier.weight(1f))
        renderMonthBadge(R.drawable.calendar_today, color = AppTheme.theme.calendar.iconColor, calendarState = state, modifier = Modifier.padding(top = 24.scaleDp()).size(32.scaleDp()))
    }
}

/**
 * badgeColor defaults to Transparent, and in this file only renderMonthSummary passes another
 * value. Arguments reach renderMonthBadgeContent positionally, in a different order from these
 * parameters. The two Color values share a type, so reordering either signature would swap them
 * without a compile error.
 */
@Composable
fun renderMonthBadge(iconRes: Int, color: Color, calendarState: CalendarState, modifier: Modifier, badgeColor: Color = Color.Transparent) {
    // Drops the minimum touch target so the badge keeps its given size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        renderMonthBadgeContent(modifier, badgeColor, calendarState, iconRes, color)
    }
}

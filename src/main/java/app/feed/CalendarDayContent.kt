/*
 * Renders one calendar day: an animation player, or coloured placeholder blocks in previews, with
 * an optional year/month date overlay drawn on top. AnimatedDayContent stops early when data is
 * null or belongs to another page style. It passes player callbacks on as Animation.Event values
 * and shows the date either permanently or only while playback is paused. DayContent then picks a
 * horizontal or vertical header from the asset's direction. Each header builds a
 * DorveRenYearMonthImage from the date and lays it out inside a DayContainer sized from
 * DorveRenSize.
 */
package app.feed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.home.images.monthImages
import app.home.images.yearImages
import app.home.ui.Axis
import app.home.ui.DorveRenSize
import app.home.ui.DorveRenYearMonthImage
import app.home.ui.HomeDorveRenUiData
import app.home.ui.HomeDorveRenUiData.AnimationState
import app.home.ui.MonthImageLayout
import app.support.LocalPageStyle
import app.ui2.safeClickableInteraction
import app.util.parseColor
import app.cydato.DorveRenYearMonthDirection
import app.cydato.MeasureConstraints
import java.time.LocalDate

@Composable
fun AnimatedDayContent(
  data: HomeDorveRenUiData?,
  size: DorveRenSize,
  onAnimationEvent: (Animation.Event) -> Unit,
  modifier: Modifier,
  enabled: Boolean,
  content: (() -> Unit)?,
) {
  // A null data renders nothing at all.
  data ?: return
  // Only an asset whose ip matches the current LocalPageStyle is drawn; any mismatch leaves this
  // slot empty.
  if(data.dorveRen.asset.ip != LocalPageStyle.current) { return }
  val dorveRen = remember(data) { data.dorveRen }
  val animationState = data.state
  // True only for an Animation state whose isPlaying is false; an Image state or any other state
  // gives false, so the fading overlay stays hidden.
  val isPaused = remember(animationState) {
    (animationState as? AnimationState.Animation)?.isPlaying == false
  }
  // A click handler is attached only when content is given; otherwise the box is not clickable.
  val clickModifier = if (content != null) {
    val interactionSource = remember { MutableInteractionSource() }
    Modifier.safeClickableInteraction(
      interactionSource = interactionSource,
      enabled = enabled,
      onClick = { content() }
    )
  } else {
    Modifier
  }
  // Box stacks its children, so the date overlay composed after the player is drawn above it.
  Box(
    modifier = modifier.then(clickModifier),
    contentAlignment = Alignment.TopStart,
  ) {
    // Inspection mode (Compose previews) replaces the player with three stacked colour blocks
    // filling the same animation height.
    if (LocalInspectionMode.current) /* Skeleton */ {
      // Coloured placeholder blocks instead of the animation player
      val density = LocalDensity.current
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .height(size.animationHeight)
      ) {
        // The fixed heights are pixel values scaled by size.scale and then converted to dp with
        // the current density; with scale 0.5 this block is 59 px tall.
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .height(with(density) { (118 * size.scale).toDp() })
            .background(Color.Green, RectangleShape)
        )
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .height(with(density) { (624 * size.scale).toDp() })
            .background(Color.Red, RectangleShape)
        )
        // footerHeight is treated as pixels here, since it goes through toDp.
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .height(with(density) { size.footerHeight.toDp() })
            .background(Color.White, RectangleShape)
        )
      }
    } else {
      // Each player callback is wrapped in the matching Animation.Event; Completed carries no
      // payload.
      DorveRenPlayer(
        Modifier.fillMaxWidth().height(size.animationHeight),
        data,
        { onAnimationEvent(Animation.Event.Loaded(it)) },
        { onAnimationEvent(Animation.Event.Started(it)) },
        { onAnimationEvent(Animation.Event.Failed(it)) },
        { onAnimationEvent(Animation.Event.Completed) },
      )
    }
        // A HIDDEN position suppresses the date overlay in every animation state.
        if (dorveRen.asset.dorveRenYearMonthPosition != MeasureConstraints.HIDDEN) {
            // In the Image state the date is always shown; in any other state it fades in while
            // paused and fades out with a spring.
            if (animationState is AnimationState.Image) {
                val asset = dorveRen.asset
                DayContent(
                    date = dorveRen.date,
                    color = asset.imageFilePath,
                    size = size,
                    direction = asset.dorveRenYearMonthDirection,
                    position = asset.dorveRenYearMonthPosition,
                )
            } else /* Date */ {
                AnimatedVisibility(
                    visible = isPaused,
                    enter = fadeIn(),
                    exit = fadeOut(spring()),
                ) {
                    DayContent(
                        date = dorveRen.date,
                        color = dorveRen.asset.imageFilePath,
                        size = size,
                        direction = dorveRen.asset.dorveRenYearMonthDirection,
                        position = dorveRen.asset.dorveRenYearMonthPosition,
                    )
                }
            }
        }
    }
}

/**
 * Empty full-width row as tall as a date header, so it takes the same vertical space.
 */
@Composable
fun DayDivider(size: DorveRenSize) {
    Spacer(Modifier.fillMaxWidth().height(size.dateHeight))
}

@Composable
fun HorizontalDateHeader(localDate: LocalDate, color: String, size: DorveRenSize, position: MeasureConstraints) {
    // A position with no MonthImageLayout mapping draws no header.
    val config = MonthImageLayout.fromPosition(position) ?: return
    val context = LocalContext.current
    // Keyed on localDate only. requireNotNull throws when monthImages has no entry for the month,
    // while a missing year image yields null and is handled below.
    val image = remember(localDate) {
        DorveRenYearMonthImage(
            context,
            requireNotNull(monthImages[localDate.month]),
            yearImages[localDate.year],
        )
    }
    // size.dateHeight goes into DayContainer's width parameter, which is applied as the row
    // height.
    DayContainer(size.dateHeight, size.datePadding, config.alignment) {
        Column(
            modifier = Modifier.offset { horizontalDateOffset(size, position) },
            horizontalAlignment = if (config.alignEnd) Alignment.End else Alignment.Start,
        ) {
            val yearImage = image.scaledUnit
            // Without a year image, a spacer of the same height keeps the month image where it
            // would otherwise sit.
            if (yearImage != null) {
                Image(
                    painter = painterResource(yearImage),
                    contentDescription = null,
                    modifier = Modifier.height(size.yearImageHeight(Axis.HORIZONTAL)),
                    contentScale = ContentScale.FillHeight,
                    colorFilter = ColorFilter.tint(parseColor(color), BlendMode.SrcIn),
                )
            } else { Spacer(Modifier.height(size.yearImageHeight(Axis.HORIZONTAL))) }
            // SrcIn tinting keeps only the image's alpha shape and fills it with the parsed color.
            Image(
                painter = painterResource(image.monthImage),
                contentDescription = null,
                modifier = Modifier.height(size.monthImageSize),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(parseColor(color), BlendMode.SrcIn),
            )
        }
    }
}

@Composable
fun VerticalDateHeader(localDate: LocalDate, color: String, size: DorveRenSize, position: MeasureConstraints) {
    val config = MonthImageLayout.fromPosition(position) ?: return
    val context = LocalContext.current
    val image = remember(localDate) {
        DorveRenYearMonthImage(
            context,
            requireNotNull(monthImages[localDate.month]),
            yearImages[localDate.year],
        )
    }
    // Same layout steps as the horizontal header, but the column is centred and the month is drawn
    // by hand rather than with an Image.
    DayContainer(size.dateHeight, size.datePadding, config.alignment) {
        Column(
            modifier = Modifier.offset { verticalDateOffset(size, position) },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val yearImage = image.scaledUnit
            if (yearImage != null) {
                Image(
                    painter = painterResource(yearImage),
                    contentDescription = null,
                    modifier = Modifier.height(size.yearImageHeight(Axis.VERTICAL)),
                    contentScale = ContentScale.FillHeight,
                    colorFilter = ColorFilter.tint(parseColor(color), BlendMode.SrcIn),
                )
            } else { Spacer(Modifier.height(size.yearImageHeight(Axis.VERTICAL))) }
            // monthSpacing separates the year image from the month drawing only in this vertical
            // layout.
            Spacer(Modifier.height(size.monthSpacing))
            val monthSize = size.monthImageSize
            // The box is monthSize wide and monthSize / aspectRatio tall; for example, 40 dp with
            // a ratio of 0.5 gives 80 dp. drawVerticalMonth paints into that area behind the empty
            // box.
            Box(
                modifier = Modifier
                    .size(monthSize, monthSize / image.aspectRatio)
                    .drawBehind { drawVerticalMonth(size, image, color) }
            )
        }
    }
}

/**
 * Full-width box whose height comes from the width parameter, padded by params, with its content
 * placed by alignment.
 */
@Composable
fun DayContainer(
    width: Dp,
    params: PaddingValues,
    alignment: Alignment,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(width)
            .padding(params),
        contentAlignment = alignment,
    ) {
        content()
    }
}

@Composable
fun DayContent(
  date: LocalDate, color: String, size: DorveRenSize,
  direction: DorveRenYearMonthDirection,
  position: MeasureConstraints,
) {
    // NONE draws nothing, MONTH uses the horizontal header and YEAR the vertical one; all receive
    // the same date, color, size and position.
    when (direction) {
        DorveRenYearMonthDirection.NONE -> Unit
        DorveRenYearMonthDirection.MONTH -> HorizontalDateHeader(date, color, size, position)
        DorveRenYearMonthDirection.YEAR -> VerticalDateHeader(date, color, size, position)
    }
}

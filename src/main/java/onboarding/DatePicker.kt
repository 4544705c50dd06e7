/*
 * Draws a date card with a frame, a month icon and a day icon, each overlaid with a grain texture,
 * laid out at a fixed design size and scaled to the requested height. Under the card, an indicator
 * video (a static image in preview) slides up from far above into place. Three values are shared
 * as state: layout sets the target offset, the player's onStart callback sets the duration and
 * clears the start time, and a per-frame loop reads them to move the indicator. The slide begins
 * only once both the target and the duration are known.
 */
package onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import app.icons.IconResources
import player.surface.HevcPlayerView
import java.time.LocalDate
import kotlinx.coroutines.delay
import com.jaldavan.aquavast.R

/**
 * Design size of the card; DatePickerDay lays out at this size and scales it down.
 */
val CardWidth: Dp = 312.dp
val CardHeight: Dp = 409.dp
/**
 * Design size of the indicator, laid out unbounded so it can extend past the card.
 */
val IndicatorWidth: Dp = 500.dp
val IndicatorHeight: Dp = 230.dp

@Composable
fun DateIcon(iconId: Int, modifier: Modifier = Modifier) {
  val texture = ImageBitmap.imageResource(R.drawable.date_texture)
  // The brush is remembered per iconId, so a new texture bitmap alone does not rebuild it.
  val grainBrush = remember(iconId) { ShaderBrush(ImageShader(texture)) }
  Image(
    painter = painterResource(iconId),
    contentDescription = null,
    modifier =
      modifier
        // Offscreen layer so the texture is blended only into the icon's pixels.
        .graphicsLayer(alpha = 0.99f)
        .drawWithCache {
          onDrawWithContent {
            drawContent()
            // SrcAtop paints the grain only where the icon already has pixels, so the icon's
            // transparent areas stay clear.
            drawRect(brush = grainBrush, blendMode = BlendMode.SrcAtop)
          }
        },
  )
}

@Composable
fun DatePickerDay(date: LocalDate, padding: Dp) {
  val density = LocalDensity.current
  // For example, padding 204.5dp gives scale 0.5 and a card width of 156dp.
  val scale = padding / CardHeight
  val cardWidth = CardWidth * scale

  // Null until first layout; the frame loop does nothing while this or the duration is null, and a
  // null start time means the next frame becomes the start.
  val targetOffset = remember { mutableStateOf<Dp?>(null) }
  val slideOffset = remember { mutableStateOf((-2000).dp) }
  val indicatorVisible = remember { mutableStateOf(false) }
  val durationMillis = remember { mutableStateOf<Int?>(null) }
  val startTime = remember { mutableStateOf<Long?>(null) }
  // The indicator is made visible 500 ms after first composition.
  LaunchedEffect(Unit) {
    delay(500)
    indicatorVisible.value = true
  }
  // The frame loop is skipped in preview, where a static image replaces the video.
  if (!LocalInspectionMode.current) {
    LaunchedEffect(Unit) {
      while (true) {
        withFrameNanos { frameTimeNanos ->
          val target = targetOffset.value
          val duration = durationMillis.value
          if (target != null && duration != null) {
            val start = startTime.value ?: frameTimeNanos.also { startTime.value = it }
            // With duration 1000 ms and 250 ms elapsed, fraction is 0.25; the clamp holds the
            // indicator at the target once the time is up.
            val fraction = ((frameTimeNanos - start) / 1_000_000f / duration).coerceIn(0f, 1f)
            // With target 400dp and fraction 0.25, the offset is -2000 + 2400 × 0.25 = -1400dp.
            slideOffset.value = lerp((-2000).dp, target, fraction)
          }
        }
      }
    }
  }
  Box(
    modifier =
      Modifier.size(cardWidth, padding)
        .onGloballyPositioned { coordinates ->
          targetOffset.value = with(density) { coordinates.positionInRoot().y.toDp() } / scale
        }
        .scale(scale)
  ) {
    // Laid out at the design size and scaled down to the requested height.
    Box(
      modifier = Modifier.wrapContentSize(unbounded = true).size(CardWidth, CardHeight),
      contentAlignment = Alignment.TopCenter,
    ) {
      DateIcon(R.drawable.date_icon_frame)
      Row(modifier = Modifier.fillMaxWidth()) {
        // Throws if the map has no entry for the month value (1 to 12): secondaryIcons is the map keyed 1 to 12.
        DateIcon(IconResources.secondaryIcons[date.monthValue]!!)
      }
      // Throws if the map has no entry for the day of month: primaryIcons is the map keyed 1 to 31.
      DateIcon(
        IconResources.primaryIcons[date.dayOfMonth]!!,
        Modifier.align(Alignment.TopCenter).padding(top = 54.dp),
      )
      if (LocalInspectionMode.current) {
        Image(
          painter = painterResource(R.drawable.intro_indicator_preview),
          contentDescription = null,
          modifier =
            Modifier.align(Alignment.BottomCenter)
              .wrapContentSize(unbounded = true)
              .size(IndicatorWidth, IndicatorHeight)
              .offset(10.dp, 30.dp),
          contentScale = ContentScale.Fit,
        )
      } else {
        val visible = indicatorVisible.value
        HevcPlayerView(
          R.raw.intro_indicator_animation,
          visible,
          Modifier.align(Alignment.BottomCenter)
            .wrapContentSize(unbounded = true)
            .size(IndicatorWidth, IndicatorHeight)
            .offset { IntOffset(0, slideOffset.value.roundToPx()) },
          onStart = { duration ->
            durationMillis.value = duration
            startTime.value = null
          },
        )
      }
    }
  }
}

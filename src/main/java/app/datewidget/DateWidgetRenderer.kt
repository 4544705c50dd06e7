/*
 * Draws the date widget as stacked Glance boxes: the asset's background bitmap aligned to the end,
 * then month and day icons, each skipped when its position is HIDDEN. Lengths scale with the
 * widget height, and icon sizes come from measureDrawable. Positions pick paddings and alignments
 * by enum ordinal, and flipAlignment mirrors them for right-to-left layouts.
 */
package app.datewidget

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.core.graphics.drawable.toBitmap
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import app.widget2.DayPosition
import app.widget2.MonthPosition

object DateWidgetRenderer {

	@Composable
	fun render(
		size: DpSize,
		data: DateWidgetData
	) {
		val context = LocalContext.current
		Box(modifier = GlanceModifier.fillMaxSize()) {
			Box(modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
				Image(
					provider = ImageProvider(data.widgetAsset.bitmap),
					contentDescription = null
				)
			}
			// Scale factor relative to a widget height of 158dp
			val scale = size.height / 158
			val isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
			val asset = data.widgetAsset
			val date = data.currentDate
			
			if (asset.monthPosition != MonthPosition.HIDDEN) {
				val monthAsset = requireNotNull(DateIconResources.monthIcons[date.month])
				val intrinsic = measureDrawable(context, monthAsset)
				val ratio = intrinsic.width / intrinsic.height
				// The month icon's height is fixed at 12.2dp at the 158dp reference, and its width
				// keeps the drawable's aspect ratio; at a 316dp height, scale is 2dp, so the icon
				// is 24.4dp tall and a 3:1 icon is 73.2dp wide.
				val height = 12.2 * scale
				val width = ratio * height
				
				// Branches follow the declaration order of the position constants
				val monthModifier = when (asset.monthPosition.ordinal) {
					// Padding insets the icon from the chosen edges, e.g. 15dp start and 11dp top
					// at scale 1; any ordinal outside 0..5 throws, so a new month position needs
					// branches here and in the alignment below.
					0 -> GlanceModifier.fillMaxSize().padding(start = 15 * scale, top = 11 * scale)
					1 -> GlanceModifier.fillMaxSize().padding(top = 11 * scale, end = 15 * scale)
					2 -> GlanceModifier.fillMaxSize().padding(start = 15 * scale, bottom = 10 * scale)
					3 -> GlanceModifier.fillMaxSize().padding(end = 15 * scale, bottom = 10 * scale)
					4 -> GlanceModifier.fillMaxSize()
					5 -> GlanceModifier.fillMaxSize().padding(bottom = 8 * scale)
					else -> throw NoWhenBranchMatchedException()
				}
				val monthAlign = when (asset.monthPosition.ordinal) {
					0 -> Alignment.TopStart
					1 -> Alignment.TopEnd
					2 -> Alignment.BottomStart
					3 -> Alignment.BottomEnd
					4 -> Alignment.Center
					5 -> Alignment.BottomCenter
					else -> throw NoWhenBranchMatchedException()
				}
				
				// Start and end alignments are swapped when the device layout is right-to-left, so
				// TopStart becomes TopEnd.
				Box(modifier = monthModifier, contentAlignment = flipAlignment(monthAlign, isRtl)) {
					Image(
						provider = ImageProvider(monthAsset),
						contentDescription = null,
						modifier = GlanceModifier.size(width, height)
					)
				}
			}
			
			if (asset.dayPosition != DayPosition.HIDDEN) {
				val dayRes = requireNotNull(DateIconResources.dayIcons[date.dayOfMonth])
				val natural = measureDrawable(context, dayRes)
				// Unlike the month icon, the day icon keeps its own measured dp size multiplied by
				// the scale's value, so a 30dp-wide drawable is 60dp wide at scale 2.
				val daySize = DpSize(natural.width * scale.value, natural.height * scale.value)
				
				// Branches follow the declaration order of the position constants
				val dayModifier = when (asset.dayPosition.ordinal) {
					// Only ordinals 0..4 are handled for day positions; any other ordinal throws
					// NoWhenBranchMatchedException.
					0 -> GlanceModifier.fillMaxSize().padding(start = 15 * scale, top = 7 * scale)
					1 -> GlanceModifier.fillMaxSize().padding(top = 7 * scale, end = 15 * scale)
					2 -> GlanceModifier.fillMaxSize().padding(start = 15 * scale, bottom = 7 * scale)
					3 -> GlanceModifier.fillMaxSize().padding(end = 15 * scale, bottom = 7 * scale)
					4 -> GlanceModifier.fillMaxSize()
					else -> throw NoWhenBranchMatchedException()
				}
				val dayAlign = when (asset.dayPosition.ordinal) {
					0 -> Alignment.TopStart
					1 -> Alignment.TopEnd
					2 -> Alignment.BottomStart
					3 -> Alignment.BottomEnd
					4 -> Alignment.Center
					else -> throw NoWhenBranchMatchedException()
				}
				
				Box(modifier = dayModifier, contentAlignment = flipAlignment(dayAlign, isRtl)) {
					Image(
						provider = ImageProvider(dayRes),
						contentDescription = null,
						modifier = GlanceModifier.size(daySize.width, daySize.height)
					)
				}
			}
		}
	}
	
	/**
	 * Swaps the Start and End variants of the six side alignments when isRtl is true; centered
	 * alignments, and every value when isRtl is false, pass through unchanged.
	 */
	fun flipAlignment(alignment: Alignment, isRtl: Boolean): Alignment {
		if (isRtl) {
			when (alignment) {
				Alignment.TopStart -> return Alignment.TopEnd
				Alignment.TopEnd -> return Alignment.TopStart
				Alignment.BottomStart -> return Alignment.BottomEnd
				Alignment.BottomEnd -> return Alignment.BottomStart
				Alignment.CenterStart -> return Alignment.CenterEnd
				Alignment.CenterEnd -> return Alignment.CenterStart
			}
		}
		return alignment
	}
	
	/**
	 * Finds the drawable's natural size in dp by rasterizing it and dividing the bitmap's pixel
	 * size by screen density, e.g. 90px at density 3 gives 30dp; throws if the resource can't
	 * load.
	 */
	fun measureDrawable(
		context: Context,
		@DrawableRes resId: Int
	): DpSize {
		val drawable = requireNotNull(context.getDrawable(resId))
		val bitmap = drawable.toBitmap()
		val density = context.resources.displayMetrics.density
		return DpSize(
			width = bitmap.width.dp / density,
			height = bitmap.height.dp / density
		)
	}
}

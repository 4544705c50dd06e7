/*
 * Groups a page size, padding, spacing and float scale into one value-compared record.
 */
package app.favorites.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

data class HorizontalPagerPageSize(
    val pageSize: Dp,
    val pagePadding: PaddingValues,
    val pageSpacing: Dp,
    val pageScale: Float
)

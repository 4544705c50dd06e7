/*
 * Draws a circular, clickable button with one centered icon. The class implements a composable
 * function type, so an instance can be passed wherever a no-argument composable lambda is
 * expected. All styling comes from the constructor values, which are read on each invoke.
 */
package app.calendar7

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import app.calendar.navigation.CalendarState
import app.ui.TextSizes
import app.ui.modifier.calendarClickable

internal class BackgroundContent(
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val state: CalendarState,
    @param:DrawableRes private val iconRes: Int,
    private val tintColor: Color
) : @Composable () -> Unit { @Composable override fun invoke() {
            // The clip comes first so that the background fill and the ripple from the click
            // handling both stay inside the circle. The ripple radius is 20 scaled through
            // TextSizes.
            Box(
                modifier = modifier
                    .clip(CircleShape)
                    .background(backgroundColor)
                    .calendarClickable(
                        role = Role.Button,
                        indication = ripple(radius = TextSizes.scaleDp(20)),
                        state = state
                    ),
                contentAlignment = Alignment.Center
            ) {
                TintedIcon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    colorFilter = if (tintColor.isSpecified) ColorFilter.tint(tintColor) else null
                )
            }
        }}

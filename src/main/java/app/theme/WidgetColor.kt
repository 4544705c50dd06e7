/*
 * Groups the Compose colours a widget draws with (backgrounds, day-of-week and today text, error
 * state, plan states), each a required value with no default.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class, copy() can derive a variant that changes only the named colours and keeps the
 * rest.
 */
data class WidgetColor(

    val bg: Color,
    val bgPlate: Color,
    val bgLabel: Color,
    val iconBullet: Color,


    val textPlate: Color,

    val textLabel: Color,
    val textDeactive: Color,
    val mainDate: Color,
    val textWeek: Color,
    val textSunday: Color,
    val textSaturday: Color,
    val textWeekday: Color,
    val textHoliday: Color,
    val textToday: Color,
    val bgToday: Color,
    val unusedSeparater: Color,
    val bgError: Color,
    val textError: Color,

    val btnError: Color,
    val btnTextError: Color,
    val textNoplan: Color,
    val textEndedPlan: Color,

)

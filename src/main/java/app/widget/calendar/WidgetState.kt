/*
 * A widget is not logged in, loaded, or failed. Each of the three states carries a CharacterType
 * ip.
 */
package app.widget.calendar

import app.nintendo.model.CharacterType

sealed class WidgetState(open val ip: CharacterType) {

    data object NotLoggedIn : WidgetState(ip = CharacterType.NONE)

    data class Success(val value: CalendarWidgetData, override val ip: CharacterType) : WidgetState(ip)

    data class Failure(val throwable: Throwable?, override val ip: CharacterType) : WidgetState(ip)
}

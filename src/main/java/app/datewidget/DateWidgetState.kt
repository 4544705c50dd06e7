/*
 * Models the widget's load result (signed out, failed with an optional throwable, or loaded with
 * data), each carrying a CharacterType.
 */
package app.datewidget

import app.nintendo.model.CharacterType

sealed class DateWidgetState(open val ip: CharacterType) {
	data object NotLoggedIn : DateWidgetState(CharacterType.NONE)
	data class Failure(
		val throwable: Throwable?,
		override val ip: CharacterType
	) : DateWidgetState(ip)
	
	data class Success(
		val value: DateWidgetData,
		override val ip: CharacterType
	) : DateWidgetState(ip)
}

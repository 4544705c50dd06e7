package app.calendar9

import androidx.compose.runtime.Composable

/*
 * The slot types that the first commit's home notification card (app/feed/NotificationSettingScreens, CloseBar)
 * takes: the two setting names it draws, and the action of the close bar's button.
 */
typealias SlotContent = @Composable () -> Unit
typealias SlotContent2 = @Composable () -> Unit
typealias SlotContent3 = () -> Unit

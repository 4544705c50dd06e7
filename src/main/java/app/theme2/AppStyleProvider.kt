/*
 * Builds the modal and dialog colour style from a theme's calendarDetail palette and hands it to
 * components through a static composition local. defaultStyle comes from the home theme and serves
 * both as the local's fallback and as the style for CharacterType.NONE. For any other type,
 * Provide picks that skin's style and scopes it to its content.
 */
package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import app.nintendo.model.CharacterType

object AppStyleProvider {

    val defaultStyle = AppThemes.homeTheme.calendarDetail.let { color ->
        AppComponentStyle(
            modalContainerColor = color.modalBg,
            dialog = DialogStyle(
                positiveButtonContainerColor = color.modalBtnBg,
                positiveButtonContentColor = color.modalBtnText,
                dividerColor = color.modalSeparater
            )
        )
    }

    val LocalAppComponentStyle = staticCompositionLocalOf { defaultStyle }

    /** The same local under the name the dialog components read it by. */
    val styleLocal get() = LocalAppComponentStyle

    @Composable
    fun Provide(ip: CharacterType, content: @Composable () -> Unit) {

        // Keyed on ip, so the style is rebuilt only when the type changes; a new value in a static
        // local recomposes the whole content.
        val scheme = remember(ip) {
            if (ip == CharacterType.NONE) {
                defaultStyle
            } else {
                // Maps by ordinal: 0 and 1 both give the home theme, and ordinals above 7 throw.
                // Reordering the enum would change which skin each type gets.
                val theme = when (ip.ordinal) {
                    0 -> AppThemes.homeTheme
                    1 -> AppThemes.homeTheme
                    2 -> AppThemes.calendarTheme
                    3 -> AppThemes.uiTheme
                    4 -> AppThemes.settingTheme
                    5 -> AppThemes.loadingTheme
                    6 -> AppThemes.footerTheme
                    7 -> AppThemes.widgetTheme
                    else -> throw NoWhenBranchMatchedException()
                }
                // Unlike defaultStyle, this takes the modal colours of the theme of this skin,
                // divider included.
                val color = theme.calendarDetail
                AppComponentStyle(
                    modalContainerColor = color.modalBg,
                    dialog = DialogStyle(
                        positiveButtonContainerColor = color.modalBtnBg,
                        positiveButtonContentColor = color.modalBtnText,
                        dividerColor = theme.calendarDetail.modalSeparater
                    )
                )
            }
        }

        CompositionLocalProvider(
            value = LocalAppComponentStyle provides scheme,
            content = content
        )
    }
}

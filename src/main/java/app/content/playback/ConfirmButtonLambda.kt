/*
 * Draws a dialog confirm button: it adds change bits for text and onConfirm to changed, then
 * either calls composer.x() or passes both values to ButtonsKt.TextActionButton with the remaining
 * arguments null, false or zero.
 */
package app.content.playback

import app.ui.components.ButtonsKt

object ConfirmButtonLambda :
    (String, () -> Unit, d0.j_2, Int) -> Unit {
    override fun invoke(
        text: String,
        onConfirm: () -> Unit,
        composer: d0.j_2,
        changed: Int,
    ) {
        var changed = changed
        if ((changed and 6) == 0) {
            changed =
                changed or (if (composer.K(text)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            changed =
                changed or (if (composer.k(onConfirm)) 32 else 16)
        }
        if ((changed and 147) == 146 && composer.s()) {
            composer.x()
        } else {
            // changed and 126 keeps bits 1 to 6, the slots of text and onConfirm, which are also
            // TextActionButton's first two arguments.
            ButtonsKt.TextActionButton(
                text,
                onConfirm,
                null,
                false,
                0L,
                0L,
                null,
                0L,
                composer,
                changed and 126,
            )
        }
    }
}

package app.callbacks

import app.nintendo.model.CharacterType

/**
 * The IP pager's second action: reports no character ([CharacterType.NONE]), which saves the
 * random skin instead of one IP. [which] is the kind of the merged click lambda (5).
 */
class CallbackAction(
    private val which: Int,
    private val on: (CharacterType) -> Unit,
) : () -> Unit {
    override fun invoke() = on(CharacterType.NONE)
}

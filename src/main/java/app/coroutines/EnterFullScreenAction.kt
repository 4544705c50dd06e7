package app.coroutines

import app.nintendo.model.CharacterType

/**
 * The IP pager's main button: reports [ip], the character shown when the button was composed.
 * [which] is the kind of the merged click lambda this stands for (1: the decide button).
 */
class EnterFullScreenAction(
    private val which: Int,
    private val on: (CharacterType) -> Unit,
    private val ip: CharacterType,
) : () -> Unit {
    override fun invoke() = on(ip)
}

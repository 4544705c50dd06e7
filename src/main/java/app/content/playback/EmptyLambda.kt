/*
 * Draws nothing and ignores both arguments; it only calls composer.x() when changed and 129 equals
 * 128 and composer.s() is true.
 */
package app.content.playback

object EmptyLambda :
    (String, () -> Unit, d0.j_2, Int) -> Unit {
    override fun invoke(
        confirmButton: String,
        dismissButton: () -> Unit,
        composer: d0.j_2,
        changed: Int,
    ) {
        if ((changed and 129) == 128 && composer.s()) {
            composer.x()
        }
    }
}

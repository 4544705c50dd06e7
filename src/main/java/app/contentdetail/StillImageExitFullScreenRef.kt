/*
 * Function object that calls exitFullScreen with its state, its callback and false.
 */
package app.contentdetail

internal class StillImageExitFullScreenRef(
  private val state: StateSetter,
  private val onExit: (Int, Boolean) -> Unit
) : () -> Unit {
  override fun invoke() {
    exitFullScreen(state, onExit, false)
  }
}

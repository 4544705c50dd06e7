/*
 * Still-image counterpart of the magazine action: invoking it sets sectionState to true first,
 * then calls onFullScreenToggle with the fixed arguments 11 and false.
 */
package app.contentdetail

import Bb.a_2

internal class EnterFullScreenStillImageAction(
    val sectionState: StateSetter,
    val onFullScreenToggle: (Int, Boolean) -> Unit,
) :
    a_2(
        "enterFullScreen",
        "ContentDetailStillImageSection\$enterFullScreen(Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function2;I)V"
    ), () -> Unit {
    override fun invoke() {
        sectionState.invoke(true)
        onFullScreenToggle.invoke(11, false)
    }
}

/*
 * When invoked, it first sets the magazine section state to true, then calls onFullScreenToggle
 * with the fixed arguments 11 and false.
 */
package app.contentdetail

import Bb.a_2

internal class EnterFullScreenMagazineAction(val sectionState: StateSetter, val onFullScreenToggle: (Int, Boolean) -> Unit) : a_2("enterFullScreen", "ContentDetailMagazineSection\$enterFullScreen(Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function2;I)V"), () -> Unit {
    override fun invoke() {
        sectionState.invoke(true)
        onFullScreenToggle.invoke(11, false)
    }
}

/*
 * Events from the home screen player: it was destroyed, or a given DorveRen failed, started or
 * finished playing.
 */
package app.home.ui

import app.cydato.DorveRen

sealed class HomeDorveRenEvent {
    data object PlayerDestroyed : HomeDorveRenEvent()
    data class Error(val dorveRen: DorveRen) : HomeDorveRenEvent()
    data class PlayStarted(val dorveRen: DorveRen) : HomeDorveRenEvent()
    data class PlayFinished(val dorveRen: DorveRen) : HomeDorveRenEvent()
}

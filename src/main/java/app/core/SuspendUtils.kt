/*
 * Forwards the tag to runTask along with a newly built ScreenBuilder(4).
 */
package app.core

import app.braneza.ScreenBuilder

suspend fun SuspendTransactor.runSuspendTask(blockTag: String) {
    runTask(blockTag, ScreenBuilder(4))
}

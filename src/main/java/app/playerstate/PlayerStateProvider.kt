/*
 * Supplies the current PlayerState snapshot through a suspending call.
 */
package app.playerstate

interface PlayerStateProvider {
    suspend fun provide(): PlayerState
}

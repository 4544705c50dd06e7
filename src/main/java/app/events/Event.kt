/*
 * An Action subtype with a nested Marker interface that also extends Action.
 */
package app.events

interface Event : Action {

    interface Marker : Action
}

/*
 * A Command is an Action subtype that declares no members of its own.
 */
package app.events

interface Command : Action

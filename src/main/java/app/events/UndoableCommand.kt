/*
 * A Command subtype with no members, so every UndoableCommand is also an Action.
 */
package app.events

interface UndoableCommand : Command

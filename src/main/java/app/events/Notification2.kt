/*
 * A Command subtype with no members, so every Notification2 is also an Action.
 */
package app.events

interface Notification2 : Command

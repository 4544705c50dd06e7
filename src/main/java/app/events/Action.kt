package app.events

/**
 * The marker that Command, Event and their subtypes extend; it declares no members.
 */
interface Action

package app.calendar5

/**
 * The debug backend calls as the application graph hands them out (DebugRepository).
 */
interface DebugSource

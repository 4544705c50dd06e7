/*
 * Shared generation number; @Volatile makes each write visible to other threads.
 */
package app.list

class GenerationCounter {
    @Volatile
    var generation: Int = 0
}

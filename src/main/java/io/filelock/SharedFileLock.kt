/*
 * Gives each instance the in-process ReentrantLock shared by its filename and, only when existing
 * data is to be read, a FileLockHandle on that file.
 */
package io.filelock

import processlock.FileLockHandle
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock

private val lockMonitor = Any()
// One in-process lock per filename, shared by all instances
private val locksByFilename = LinkedHashMap<String, ReentrantLock>()

internal class SharedFileLock(filename : String, readExistingData: Boolean) {


    // lockMonitor keeps concurrent lookups from creating two locks for one filename.
    private val lock : ReentrantLock =
        synchronized(lockMonitor) {
            locksByFilename.getOrPut(filename) { ReentrantLock() }
        }
    private val fileHandle : FileLockHandle?

    init {
        fileHandle = if (readExistingData) {
            FileLockHandle(filename)
        } else null

    }

}

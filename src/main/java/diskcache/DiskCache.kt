/*
 * Adapts DiskLruCache to the Cache interface, and every string key is turned into the hex form of
 * its SHA-256 hash before lookup. Reading an entry gives a Snapshot with two clean files: metadata
 * at index 0 and data at index 1. A Snapshot can become an Editor for the same entry, and
 * committing an Editor gives back a fresh Snapshot.
 */
package diskcache

import kotlin.coroutines.CoroutineContext
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

internal class DiskCache(
    maxSize: Long,
    taskRunner: CoroutineContext,
    override val fileSystem: FileSystem,
    directory: Path,
) : Cache {
    private val cache = DiskLruCache(
        directory = directory,
        fileSystem = fileSystem,
        taskRunner = taskRunner,
        maxSize = maxSize,
    )

    class Snapshot(private val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {
        override fun close() {
            snapshot.close()
        }

        override fun metadata(): Path =
            if (!snapshot.closed) {
                snapshot.entry.cleanFiles[0]
            } else {
                throw IllegalStateException("snapshot is closed")
            }

        override fun data(): Path =
            if (!snapshot.closed) {
                snapshot.entry.cleanFiles[1]
            } else {
                throw IllegalStateException("snapshot is closed")
            }

        // Closes this snapshot and opens an editor for the same key while holding the cache's
        // lock, returning null when no editor is granted.
        override fun edit(): Editor? {
            val editor =
                with(snapshot.diskLruCache) {
                    synchronized(lock) {
                        snapshot.close()
                        edit(snapshot.entry.key)
                    }
                } ?: return null

            return Editor(editor)
        }
    }

    class Editor(private val editor: DiskLruCache.Editor) : Cache.Editor {
        /**
         * Commits the edit and re-reads the entry while holding the lock, so the returned snapshot
         * shows this commit; gives null when the lookup finds nothing.
         */
        override fun snapshot(): Snapshot? {
            return with(editor.diskLruCache) {
                val snapshot =
                    synchronized(lock) {
                        editor.completeEdit(success = true)
                        get(editor.entry.key)
                    }

                snapshot?.let(::Snapshot)
            }
        }

        /**
         * Ends the edit without keeping its written changes.
         */
        override fun abort() = editor.completeEdit(success = false)
    }

    // 키는 SHA-256 해시의 16진 문자열로 바꿔 저장합니다.
    override fun edit(key: String): Editor? =
        cache.edit(
            key = key.encodeUtf8().sha256().hex(),
        )?.let(::Editor)

    override fun get(key: String): Snapshot? =
        cache.get(
            key = key.encodeUtf8().sha256().hex(),
        )?.let(::Snapshot)
}

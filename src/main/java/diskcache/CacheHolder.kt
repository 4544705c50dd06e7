/*
 * Builds one shared disk cache lazily on first access, stored under a "cache" folder in the app's
 * cache directory.
 */
package diskcache

import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path.Companion.toPath

/**
 * CacheHolder: 디스크 캐시를 처음 사용할 때 생성해 보관합니다.
 */

object CacheHolder {
    val cacheLazy =
        lazy {
            // The size cap is 1 GiB (1024 × 1024 × 1024 bytes), and file work runs on
            // Dispatchers.IO.
            DiskCache(
                maxSize = 1024L * 1024 * 1024 * 1,
                taskRunner = Dispatchers.IO,
                fileSystem = FileSystem.SYSTEM,
                directory = App.sharedInstance.cacheDir.absolutePath.toPath() / "cache",
            )
        }
}

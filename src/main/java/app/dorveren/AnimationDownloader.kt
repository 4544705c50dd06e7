/*
 * Interface for keeping downloaded animation files in step with metadata: it prunes stale files,
 * checks that files are present, and downloads them all.
 */
package app.dorveren

import app.cydato.Asset
import app.cydato.DorveRenMetadata

interface AnimationDownloader {
    fun deleteStaleFiles(dorveRenMetadata: List<DorveRenMetadata>)
    fun allFilesExist(dorveRenMetadata: List<DorveRenMetadata>): Boolean
    suspend fun downloadAll(dorveRenMetadata: List<DorveRenMetadata>): List<Asset>
}

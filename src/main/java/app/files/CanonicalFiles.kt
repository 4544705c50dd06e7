package app.files

import java.io.File

/**
 * Canonical forms of files, for comparing two paths that may name one file (e.g. through `..` or a
 * symbolic link).
 */
object CanonicalFiles {
    @JvmStatic
    fun canonicalFile(file: File): File = file.canonicalFile
}

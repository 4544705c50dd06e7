/*
 * Supplies the root directory under which the animation files are stored.
 */
package app.dorveren

import java.io.File

interface FilesDirProvider {
    val filesDir2: File
}

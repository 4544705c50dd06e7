/*
 * Accepts directory entries whose name equals the stored file's name exactly, ignoring the
 * directory argument and the rest of the stored path.
 */
package app.dorveren;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    public final File file;

    public FileNameFilter(final File file) {
        this.file = file;
    }

    @Override
    public final boolean accept(final File dir, final String name) {
        return Intrinsics.areEqual(name, this.file.getName());
    }
}

/*
 * Accepts a path only when its canonical form, as computed by CanonicalFiles, equals that of the
 * stored file.
 */
package app.dorveren;

import app.files.CanonicalFiles;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileFilter;

public final class SameFileFilter implements FileFilter {
    public final File file;

    public SameFileFilter(final File file) {
        this.file = file;
    }

    @Override
    public final boolean accept(final File pathname) {
        // A null pathname throws here, before any canonical form is computed.
        Intrinsics.checkNotNull(pathname);
        return CanonicalFiles.canonicalFile(pathname).equals(CanonicalFiles.canonicalFile(this.file));
    }
}

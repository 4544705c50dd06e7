/*
 * Holds an immutable record of a userId, two longs, injectContent and an optional file. Records
 * sort by userId and then launchIntent, and start tells whether a file was given.
 */
package app.cache;

import F2.x_2;

import java.io.File;

public class CacheSpan implements Comparable<CacheSpan> {

    public final long launchIntent;

    public final File readCacheFile;
    public final boolean start;
    public final long state;
    public final String userId;
    public final long injectContent;

    public CacheSpan(String userId, long launchIntent, long state, long injectContent, File readCacheFile) {
        this.userId = userId;
        this.launchIntent = launchIntent;
        this.state = state;
        // start is true exactly when a file was passed, so it never disagrees with readCacheFile.
        this.start = readCacheFile != null;
        this.readCacheFile = readCacheFile;
        this.injectContent = injectContent;
    }

    @Override
    public final int compareTo(CacheSpan other) {
        if (!this.userId.equals(other.userId)) {
            return this.userId.compareTo(other.userId);
        }
        long diff = this.launchIntent - other.launchIntent;
        if (diff == 0) {
            return 0;
        }
        return diff < 0 ? -1 : 1;
    }

    @Override
    public final String toString() {
        // Writes "[", launchIntent and ", ", then lets x_2.g finish the text from state, "]" and
        // the builder.
        StringBuilder builder = new StringBuilder("[");
        builder.append(this.launchIntent);
        builder.append(", ");
        return x_2.g(this.state, "]", builder);
    }
}

/*
 * Holds one keyed entry with an id, a sorted set of s_2 items, a list of ranges and a replaceable
 * m_2 value. isRangeCovered checks a query against the stored ranges in list order. equals
 * compares id, key, the s_2 set and userId, and hashCode uses userId, key and id, so the range
 * list affects neither.
 */
package app.cache;

import java.util.ArrayList;
import java.util.TreeSet;

public final class CachedContent {
    public final int id;
    public final String key;
    public final TreeSet<s_2> launchIntent = new TreeSet<>();
    public final ArrayList<Range> state = new ArrayList<>();
    /**
     * Not final, yet used by equals and hashCode, so replacing it changes the object's hash.
     */
    public m_2 userId;

    /**
     * Pairs a start, launchIntent, with a length, state, where -1 as the length means the range
     * has no end.
     */
    public static final class Range {
        public final long launchIntent;
        public final long state;

        public Range(long launchIntent, long state) {
            this.launchIntent = launchIntent;
            this.state = state;
        }
    }

    public CachedContent(int id, String key, m_2 userId) {
        this.id = id;
        this.key = key;
        this.userId = userId;
    }

    // A range whose length is -1 extends without end from its start.
    public final boolean isRangeCovered(long position, long length) {
        // Returns true at the first matching range. A query length of -1 can only match an
        // unbounded range that starts at or before position. For example, range (100, 50) covers
        // position 120 with length 30, since 150 is at most 150, but not with length 31.
        for (int i = 0; i < this.state.size(); i++) {
            Range range = this.state.get(i);
            long rangeLength = range.state;
            long rangeStart = range.launchIntent;
            if (rangeLength == -1) {
                if (position >= rangeStart) {
                    return true;
                }
            } else if (length != -1 && rangeStart <= position && position + length <= rangeStart + rangeLength) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CachedContent.class == obj.getClass()) {
            CachedContent other = (CachedContent) obj;
            // The s_2 sets are compared with TreeSet equality, and the range list is not compared
            // at all.
            if (this.id == other.id && this.key.equals(other.key) && this.launchIntent.equals(other.launchIntent) && this.userId.equals(other.userId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects that are equal share id, key and userId, so they always get the same hash even
        // when their sets differ.
        return this.userId.hashCode() + F2.r_2.g(this.key, this.id * 31, 31);
    }
}

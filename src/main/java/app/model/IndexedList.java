/*
 * List wrapper that holds its own copy of the items plus an index. Equality, hash and text use
 * only the items, so two instances with equal items but different index count as equal keys.
 */
package app.model;

import java.util.ArrayList;

public final class IndexedList {
    public final ArrayList items;
    public final int index;

    public IndexedList(int index, ArrayList list) {
        // Copying the list means later changes to the caller's list do not reach items.
        this.items = new ArrayList(list);
        this.index = index;
    }

    public final boolean equals(Object obj) {
        boolean equal;
        if (obj instanceof IndexedList) {
            IndexedList other = (IndexedList) obj;
            ArrayList list = this.items;
            equal = true;
            if (!list.equals(other.items)) {
                equal = false;
            }
        } else {
            equal = false;
        }
        return equal;
    }

    public final int hashCode() {
        return Boolean.FALSE.hashCode() ^ this.items.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("{ ");
        sb.append(this.items);
        sb.append(" }");
        return sb.toString();
    }
}

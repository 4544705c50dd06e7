/*
 * Immutable key built from two EventLogger values and an AccountApiClient tag, compared field by
 * field. equals and hashCode agree because both handle null fields through the Objects helpers,
 * and toString prints the tag's value field.
 */
package app.model;

import app.core.AccountApiClient;
import app.core.EventLogger;

import java.util.Objects;

public final class CompositeKey {
    public final EventLogger first;
    public final EventLogger second;
    public final AccountApiClient tag;

    public CompositeKey(EventLogger first, EventLogger second, AccountApiClient tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CompositeKey)) return false;
        CompositeKey other = (CompositeKey) obj;
        EventLogger otherFirst = other.first;
        EventLogger otherSecond = other.second;
        return Objects.equals(first, otherFirst)
            && Objects.equals(second, otherSecond)
            && Objects.equals(tag, other.tag);
    }

    @Override
    public final int hashCode() {
        int h1 = Objects.hashCode(first);
        int h2 = Objects.hashCode(second);
        // XOR ignores order, so keys with first and second swapped share a hash yet stay unequal
        // through equals.
        int combined = h1 ^ h2;
        int h3 = Objects.hashCode(tag);
        return combined ^ h3;
    }

    @Override
    public final String toString() {
        AccountApiClient t = tag;
        // A null tag prints as the text null instead of failing on t.value.
        String tagStr = t == null ? "null" : String.valueOf(t.value);
        return "[ " + first + " , " + second + " : " + tagStr + " ]";
    }
}

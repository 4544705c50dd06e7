/*
 * Holds one message body and its attribute map, both required non-null, and bases equality,
 * hashing and text form on those two final fields.
 */
package com.jaldavan.npf.sdk.core;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PublishMessage {
    public final String data;
    /**
     * The map is stored as passed, not copied, so later changes by the caller show through
     * getAttributes and change equals and hashCode.
     */
    public final Map attributes;

    public PublishMessage(String data, Map attributes) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.data = data;
        this.attributes = attributes;
    }

    public final Map getAttributes() {
        return attributes;
    }

    public final String getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PublishMessage)) {
            return false;
        }
        PublishMessage other = (PublishMessage) o;
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(attributes, other.attributes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Attributes hash plus 31 times the data hash, consistent with equals comparing the same
        // two fields.
        return attributes.hashCode() + data.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "PublishMessage(data=" + data + ", attributes=" + attributes + ")";
    }
}

/*
 * Map over arrays held by BaseArrayBackedMap: a hashes array and a keysAndValues array twice its
 * length, addressed by index through keyAt, valueAt, setValueAt and removeAt. On top of these
 * index operations it adds an entry set, a key set and a value collection. Each view is created
 * lazily, cached, and reads and writes the map directly. Removal through the view iterators moves
 * the cursor and its end bound back by one, so iteration continues at the same position after a
 * removal. The bulk helpers putAll, containsAllKeys and removeAllKeys are built from single-key
 * operations.
 */
package util.collect;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayBackedMap<K, V> extends BaseArrayBackedMap<K, V> implements Map<K, V> {
    /**
     * Each view is built on first request and then reused, so repeated entrySet, keySet or values
     * calls return the same object.
     */
    public EntrySet entrySetView;
    public KeySet keySetView;
    public ValueCollection valuesView;

    /**
     * Serves as both the iterator and the single Map.Entry it hands out, because next() returns
     * this. Any entry taken from one iterator therefore reads whatever index the iterator is on
     * now, so read it before calling next() again.
     */
    public final class EntryIterator implements Iterator, Map.Entry<K, V> {
        /**
         * True only between next() and remove(); every entry accessor throws IllegalStateException
         * while it is false.
         */
        public boolean valid;
        /**
         * Fixed at creation from size - 1 and lowered only by remove(). For example, a 3-entry map
         * gives last 2, and next() yields indices 0, 1 and 2. Entries added during iteration are
         * not reached.
         */
        public int last = ArrayBackedMap.this.size - 1;
        /**
         * Starts before the first slot, so the first next() moves it to 0.
         */
        public int index = -1;

        @Override
        public boolean equals(Object object) {
            boolean z;
            if (this.valid) {
                z = false;
                if (object instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) object;
                    // Compares the other entry's key and value with the ones at the current index,
                    // using areEqual so nulls match nulls.
                    if (Intrinsics.areEqual(entry.getKey(), ArrayBackedMap.this.keyAt(this.index)) && Intrinsics.areEqual(entry.getValue(), ArrayBackedMap.this.valueAt(this.index))) {
                        z = true;
                    }
                }
                return z;
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        @Override
        public K getKey() {
            if (this.valid) {
                return (K) ArrayBackedMap.this.keyAt(this.index);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        @Override
        public V getValue() {
            if (this.valid) {
                return (V) ArrayBackedMap.this.valueAt(this.index);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        @Override
        public boolean hasNext() {
            return this.index < this.last;
        }

        @Override
        public int hashCode() {
            if (this.valid) {
                Object key = ArrayBackedMap.this.keyAt(this.index);
                Object value = ArrayBackedMap.this.valueAt(this.index);
                int i = 0;
                int hashCode = key == null ? 0 : key.hashCode();
                if (value != null) {
                    i = value.hashCode();
                }
                // Follows the Map.Entry hash contract: key hash XOR value hash, with null counted
                // as 0.
                return hashCode ^ i;
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        @Override
        public void remove() {
            if (this.valid) {
                // After removeAt, index and last both move back by one, so the next call to next()
                // revisits this position. For example, removing at index 1 of 3 entries leaves
                // index 0 and last 1, and next() returns index 1 again. Clearing valid makes a
                // second remove() throw.
                ArrayBackedMap.this.removeAt(this.index);
                this.index--;
                this.last--;
                this.valid = false;
                return;
            }
            throw new IllegalStateException();
        }

        @Override
        public V setValue(V object) {
            if (this.valid) {
                // Writes through to the map and returns whatever setValueAt returns.
                return (V) ArrayBackedMap.this.setValueAt(this.index, object);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        @Override
        public String toString() {
            // Goes through getKey and getValue, so it throws before the first next() or right
            // after remove().
            return getKey() + "=" + getValue();
        }

        // The iterator itself serves as the current entry
        @Override
        public Object next() {
            if (hasNext()) {
                this.index++;
                this.valid = true;
                return this;
            }
            throw new NoSuchElementException();
        }
    }

    /**
     * Built with the map's size at creation. Reads map to keyAt and removals to removeAt, both by
     * index.
     */
    public final class KeyIterator extends IndexedIterator<K> {
        public KeyIterator() {
            super(ArrayBackedMap.this.size);
        }

        @Override
        public K elementAt(int index) {
            return (K) ArrayBackedMap.this.keyAt(index);
        }

        @Override
        public void removeElementAt(int index) {
            ArrayBackedMap.this.removeAt(index);
        }
    }

    /**
     * Live view of the values: reads and removals go straight to the map, and adds are rejected.
     * remove(Object) deletes a single entry found by indexOfValue, even when several keys share
     * that value.
     */
    public final class ValueCollection implements Collection<V> {
        public ValueCollection() {
        }

        @Override
        public boolean add(V object) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends V> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            // Clearing the values view empties the whole map, keys included.
            ArrayBackedMap.this.clear();
        }

        @Override
        public boolean contains(Object object) {
            boolean z;
            if (ArrayBackedMap.this.indexOfValue(object) >= 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            for (Object object : collection) {
                if (!contains(object)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean isEmpty() {
            return ArrayBackedMap.this.isEmpty();
        }

        @Override
        public Iterator<V> iterator() {
            return new ValueIterator();
        }

        @Override
        public boolean remove(Object object) {
            int index = ArrayBackedMap.this.indexOfValue(object);
            boolean z = true;
            if (index < 0) {
                z = false;
            } else {
                ArrayBackedMap.this.removeAt(index);
            }
            return z;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            ArrayBackedMap arrayBackedMap = ArrayBackedMap.this;
            int i = arrayBackedMap.size;
            boolean z = false;
            int i2 = 0;
            // Walks forward. After each removal, both the cursor i2 and the bound i drop by one,
            // so the same index is examined again and the loop still ends at the shrunken size.
            // Returns true if at least one entry was removed.
            while (i2 < i) {
                if (collection.contains(arrayBackedMap.valueAt(i2))) {
                    arrayBackedMap.removeAt(i2);
                    i2--;
                    i--;
                    z = true;
                }
                i2++;
            }
            return z;
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            ArrayBackedMap arrayBackedMap = ArrayBackedMap.this;
            int i = arrayBackedMap.size;
            boolean z = false;
            int i2 = 0;
            while (i2 < i) {
                // Same forward walk as removeAll, but it removes the entries whose value is not in
                // the collection.
                if (!collection.contains(arrayBackedMap.valueAt(i2))) {
                    arrayBackedMap.removeAt(i2);
                    i2--;
                    i--;
                    z = true;
                }
                i2++;
            }
            return z;
        }

        @Override
        public int size() {
            return ArrayBackedMap.this.size;
        }

        @Override
        public Object[] toArray() {
            BaseArrayBackedMap map = ArrayBackedMap.this;
            int i = map.size;
            Object[] objArr = new Object[i];
            for (int i2 = 0; i2 < i; i2++) {
                objArr[i2] = map.valueAt(i2);
            }
            return objArr;
        }

        @Override
        public <T> T[] toArray(T[] objectArr) {
            BaseArrayBackedMap map = ArrayBackedMap.this;
            int i = map.size;
            // Follows the Collection.toArray(T[]) contract. A new array of the same component type
            // is made only when the given one is too short. When the given array is longer, the
            // slot just past the data is nulled, so size 2 into length 4 gives [v0, v1, null,
            // old].
            if (objectArr.length < i) {
                objectArr = (T[]) ((Object[]) Array.newInstance(objectArr.getClass().getComponentType(), i));
            }
            for (int i2 = 0; i2 < i; i2++) {
                objectArr[i2] = (T) map.valueAt(i2);
            }
            if (objectArr.length > i) {
                objectArr[i] = null;
            }
            return objectArr;
        }
    }

    public final class ValueIterator extends IndexedIterator<V> {
        public ValueIterator() {
            super(ArrayBackedMap.this.size);
        }

        @Override
        public V elementAt(int index) {
            return (V) ArrayBackedMap.this.valueAt(index);
        }

        @Override
        public void removeElementAt(int index) {
            ArrayBackedMap.this.removeAt(index);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        EntrySet entrySet = this.entrySetView;
        if (entrySet == null) {
            entrySet = new EntrySet();
            this.entrySetView = entrySet;
        }
        return entrySet;
    }

    /**
     * Stops at the first missing key; an empty collection gives true.
     */
    public boolean containsAllKeys(Collection<?> collection) {
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Set<K> keySet() {
        KeySet keySet = this.keySetView;
        if (keySet == null) {
            keySet = new KeySet();
            this.keySetView = keySet;
        }
        return keySet;
    }

    /**
     * Reports change by comparing size before and after, so absent keys and keys repeated in the
     * collection do not affect the result.
     */
    public boolean removeAllKeys(Collection<?> collection) {
        int i = this.size;
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        return i != this.size;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Grows capacity once to the current size plus the incoming count. For example, 3 entries
        // plus a 5-entry map gives hashes length 8 and keysAndValues length 16. Shared keys can
        // make the final size smaller than this capacity.
        int size = this.size;
        int size2 = map.size() + size;
        int i = this.size;
        int[] currentHashes = this.hashes;
        // Grow the backing arrays once before inserting
        if (currentHashes.length < size2) {
            int[] hashesCopy = Arrays.copyOf(currentHashes, size2);
            Intrinsics.checkNotNullExpressionValue(hashesCopy, "copyOf(...)");
            this.hashes = hashesCopy;
            Object[] keysAndValuesCopy = Arrays.copyOf(this.keysAndValues, size2 * 2);
            Intrinsics.checkNotNullExpressionValue(keysAndValuesCopy, "copyOf(...)");
            this.keysAndValues = keysAndValuesCopy;
        }
        // Throws ConcurrentModificationException if size changed while the arrays were being
        // replaced.
        if (this.size != i) {
            throw new ConcurrentModificationException();
        }
        Iterator<? extends Map.Entry<? extends K, ? extends V>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<? extends K, ? extends V> next = it.next();
            // Each entry goes through put, so a key already present has its value replaced, per
            // the Map.put contract.
            put(next.getKey(), next.getValue());
        }
    }

    @Override
    public Collection<V> values() {
        ValueCollection valueCollection = this.valuesView;
        if (valueCollection == null) {
            valueCollection = new ValueCollection();
            this.valuesView = valueCollection;
        }
        return valueCollection;
    }

    public ArrayBackedMap() {
    }

    public ArrayBackedMap(int capacity) {
        super(capacity);
    }

    /**
     * Supplies only iterator and size; AbstractSet derives the rest, such as contains and remove,
     * by walking EntryIterator. Because that iterator returns itself, operations that keep the
     * returned entries would hold one shared object.
     */
    public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        public EntrySet() {
        }

        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public int size() {
            return ArrayBackedMap.this.size;
        }
    }

    /**
     * Live key view: queries and removals pass through to the map, and adds throw
     * UnsupportedOperationException.
     */
    public final class KeySet implements Set<K> {
        public KeySet() {
        }

        @Override
        public boolean add(K k) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            ArrayBackedMap.this.clear();
        }

        @Override
        public boolean contains(Object object) {
            return ArrayBackedMap.this.containsKey(object);
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            return ArrayBackedMap.this.containsAllKeys(collection);
        }

        @Override
        public boolean equals(Object object) {
            boolean z;
            if (this == object) {
                return true;
            }
            if (!(object instanceof Set)) {
                return false;
            }
            Set set = (Set) object;
            try {
                // Equal when the sizes match and every element of the other set is a key here. A
                // NullPointerException or ClassCastException during the lookups counts as not
                // equal.
                if (ArrayBackedMap.this.size != set.size() || !ArrayBackedMap.this.containsAllKeys(set)) {
                    z = false;
                } else {
                    z = true;
                }
                return z;
            } catch (NullPointerException unused) {
                return false;
            } catch (ClassCastException unused2) {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Sum of key hash codes, with null counted as 0, matching the Set.hashCode contract.
            int hashCode = 0;
            for (int i = ArrayBackedMap.this.size - 1; i >= 0; i--) {
                Object key = ArrayBackedMap.this.keyAt(i);
                hashCode += key == null ? 0 : key.hashCode();
            }
            return hashCode;
        }

        @Override
        public boolean isEmpty() {
            return ArrayBackedMap.this.isEmpty();
        }

        @Override
        public Iterator<K> iterator() {
            return new KeyIterator();
        }

        @Override
        public boolean remove(Object object) {
            ArrayBackedMap arrayBackedMap = ArrayBackedMap.this;
            // Removes the single entry for this key; returns false when the key is absent.
            int index = arrayBackedMap.indexOfKey(object);
            boolean z = true;
            if (index < 0) {
                z = false;
            } else {
                arrayBackedMap.removeAt(index);
            }
            return z;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            return ArrayBackedMap.this.removeAllKeys(collection);
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            ArrayBackedMap arrayBackedMap = ArrayBackedMap.this;
            int size = arrayBackedMap.size;
            // Walks backward, so removing index i leaves every index still to visit unchanged. The
            // result compares size before and after.
            for (int i = size - 1; i >= 0; i--) {
                if (!collection.contains(arrayBackedMap.keyAt(i))) {
                    arrayBackedMap.removeAt(i);
                }
            }
            return size != arrayBackedMap.size;
        }

        @Override
        public int size() {
            return ArrayBackedMap.this.size;
        }

        @Override
        public Object[] toArray() {
            BaseArrayBackedMap map = ArrayBackedMap.this;
            int i = map.size;
            Object[] objArr = new Object[i];
            for (int i2 = 0; i2 < i; i2++) {
                objArr[i2] = map.keyAt(i2);
            }
            return objArr;
        }

        @Override
        public <T> T[] toArray(T[] objectArr) {
            BaseArrayBackedMap map = ArrayBackedMap.this;
            int i = map.size;
            if (objectArr.length < i) {
                objectArr = (T[]) ((Object[]) Array.newInstance(objectArr.getClass().getComponentType(), i));
            }
            for (int i2 = 0; i2 < i; i2++) {
                objectArr[i2] = (T) map.keyAt(i2);
            }
            if (objectArr.length > i) {
                objectArr[i] = null;
            }
            return objectArr;
        }
    }
}

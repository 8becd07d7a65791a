/*
 * Provides a list iterator over a run of array elements: the base class keeps the slice size and
 * cursor position, and get turns each slice index into an array index by adding offset.
 */
package unnamed;

import com.google.common.collect.UnmodifiableListIterator;

/**
 * Iterates over a slice of an array, starting at offset.
 */
public final class ArraySliceIterator<T> extends BoundedListIterator<T> {

    public static final UnmodifiableListIterator<Object> EMPTY = new ArraySliceIterator<>(new Object[0], 0, 0, 0);

    public final T[] array;
    public final int offset;

    public ArraySliceIterator(
            T[] array,
            int offset,
            int size,
            int position) {
        super(size, position);
        this.array = array;
        this.offset = offset;
    }

    @Override
    public T get(int index) {
        // Indexes are relative to the slice, so with offset 3, index 0 reads array[3] and index 2
        // reads array[5].
        return array[offset + index];
    }

}

package unnamed;

/**
 * Iterates over a slice of an array, starting at offset.
 */
public final class ArraySliceIterator<T> extends IndexedIterator<T> {

    public static final ReadOnlyListIterator<Object> EMPTY = new ArraySliceIterator<>(new Object[0], 0, 0, 0);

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
        return array[offset + index];
    }

}

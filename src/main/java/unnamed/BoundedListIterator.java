/*
 * Abstract read-only list iterator over indices 0 to size, with a cursor that sits between
 * elements. Subclasses supply get(int); next and previous move the cursor and call get with the
 * element index beside it.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

@GwtCompatible
public abstract class BoundedListIterator<E> extends UnmodifiableListIterator<E> {
    public final int size;
    public int position;

    public BoundedListIterator(int size) {
        // checkPositionIndex(0, size) throws for a negative size, so size is at least 0.
        Preconditions.checkPositionIndex(0, size);
        this.size = size;
        this.position = 0;
    }

    public BoundedListIterator(int size, int position) {
        // position may equal size, which places the cursor after the last element.
        Preconditions.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    /**
     * Returns the element at the given index; only called with indices inside the bounds.
     */
    public abstract E get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads at the cursor, then advances: from position 2, next() returns get(2) and leaves
        // position at 3.
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back before reading, so previous() right after next() returns the same element
        // again.
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        // Gives -1 at the start of the list.
        return position - 1;
    }
}

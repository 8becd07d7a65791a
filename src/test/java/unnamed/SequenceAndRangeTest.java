/*
 * Checks small collection and reflection helpers against the Kotlin library types they stand for:
 * a sequence over an array, a sequence that can be iterated once, a long range's bounds, text,
 * hash and equality, a class reference, and a list head node. Each test builds its own objects and
 * asserts on their results, and no state is shared between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import kotlin.sequences.SequencesKt;
import org.junit.Test;

public class SequenceAndRangeTest {
    @Test
    public void sequencesGiveTheirItemsAndOnceSequenceOnlyOnce() {
        assertEquals(Arrays.asList("a", 1), SequencesKt.toList(new ArraySequence(new Object[] {"a", 1})));
        OnceSequence<Integer> once = new OnceSequence<>(SequencesKt.sequenceOf(1, 2, 3));
        assertEquals(Arrays.asList(1, 2, 3), SequencesKt.toList(once));
        // The first iterator was already taken by toList above, so asking for another must throw.
        assertThrows(IllegalStateException.class, once::iterator);
    }

    @Test
    public void longRangeBoundsEmptinessAndEquality() {
        LongRange range = new LongRange(3, 5);
        assertTrue(range.contains(5L));
        assertFalse(range.contains(6L));
        assertFalse(range.isEmpty());
        assertEquals("3..5", range.toString());
        // The hash is 31 * first + last, so 3..5 gives 31 * 3 + 5 = 98.
        assertEquals(31 * 3 + 5, range.hashCode());
        assertEquals(range, new LongRange(3, 5));
        assertNotEquals(range, new LongRange(3, 6));

        // A start above the end makes an empty range, which equals the shared EMPTY constant
        // whatever its bounds are and hashes to -1.
        LongRange empty = new LongRange(5, 3);
        assertTrue(empty.isEmpty());
        assertEquals(LongRange.Companion.getEMPTY(), empty);
        assertEquals(-1, empty.hashCode());
    }

    @Test
    public void classReferenceAndListHead() {
        NoReflectionKClass ref = new NoReflectionKClass(String.class, "app");
        // Equality goes by the Java class only, so a different second argument still compares
        // equal.
        assertEquals(new NoReflectionKClass(String.class, "other"), ref);
        assertNotEquals(new NoReflectionKClass(Integer.class, "app"), ref);
        assertEquals("class java.lang.String (Kotlin reflection is not available)", ref.toString());

        ListHeadNode head = new ListHeadNode();
        assertFalse(head.isRemoved());
        assertThrows(IllegalStateException.class, head::remove);
    }
}

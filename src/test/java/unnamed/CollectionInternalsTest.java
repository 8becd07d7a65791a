/*
 * Pins down the results of small collection helpers shaped like Guava's: a list iterator over an
 * array slice, collector pieces that fill and finish an ImmutableTable, consumer and mapper
 * adapters, a descending map view, and a map that caches its views. Each test feeds known input
 * and checks the output by value and order. No Android runtime is needed, so this runs as a plain
 * JUnit test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Range;
import com.google.common.collect.Table;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.Spliterator;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.junit.Test;

/** The collection internals (Guava's shapes) compute their results. */
public class CollectionInternalsTest {

    @Test
    public void sliceIteratorWalksItsSliceBothWaysAndThrowsAtTheBounds() {
        String[] array = {"a", "b", "c", "d", "e"};
        // A slice of length 3 starting at index 1, with the cursor at 1. It therefore covers b, c
        // and d, and the cursor begins between b and c.
        ArraySliceIterator<String> it = new ArraySliceIterator<>(array, 1, 3, 1);
        assertEquals(0, it.previousIndex());
        assertEquals("c", it.next());
        assertEquals("d", it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        assertEquals("d", it.previous());
        assertEquals("c", it.previous());
        assertEquals("b", it.previous());
        assertThrows(NoSuchElementException.class, it::previous);
        // A start cursor of 3 is past the slice length of 2.
        assertThrows(IndexOutOfBoundsException.class, () -> new ArraySliceIterator<>(array, 0, 2, 3));
    }

    @Test
    public void tableLambdasBuildTheTableMergingDuplicates() {
        TableCollector<String, Character, Integer, Integer> accumulator = new TableCollector<>(
                s -> s.charAt(0), s -> s.charAt(1) - '0', String::length, Integer::sum);
        CollectorState<Character, Integer, Integer> state = new CollectorState<>();
        for (String s : Arrays.asList("b1", "a2xx", "b1x", "a1")) {
            accumulator.accept(state, s);
        }
        ImmutableTable<?, ?, ?> table = (ImmutableTable<?, ?, ?>) ImmutableTableCellMapper.INSTANCE.apply(state);
        // b1 and b1x share cell (b,1), giving 2 + 3 = 5. a2xx gives (a,2) = 4 and a1 gives (a,1) =
        // 2, so there are three cells.
        assertEquals(3, table.size());
        assertEquals(5, table.get('b', 1));
        assertEquals(4, table.get('a', 2));
        // Row keys keep the order they were first seen in, so b comes before a.
        assertEquals(Arrays.asList('b', 'a'), new ArrayList<>(table.rowKeySet()));

        Map<String, Map<Integer, String>> rows = new LinkedHashMap<>();
        rows.put("r", Collections.singletonMap(7, "v"));
        // Maps one row entry to a spliterator of its cells. Each cell carries the row key, the
        // column key and the value.
        Spliterator<?> cells = (Spliterator<?>) EntryStreamMapper.INSTANCE.apply(rows.entrySet().iterator().next());
        Table.Cell<?, ?, ?> cell = (Table.Cell<?, ?, ?>) StreamSupport.stream(cells, false).findFirst().get();
        assertEquals(Arrays.asList("r", 7, "v"), Arrays.asList(cell.getRowKey(), cell.getColumnKey(), cell.getValue()));
    }

    @Test
    public void multimapAndRangeLambdasFeedTheirConsumers() {
        List<String> seen = new ArrayList<>();
        BiConsumer<Object, Object> record = (k, v) -> seen.add(k + "=" + v);
        // Each element of the collection is passed along with the same key.
        new CollectionBiConsumer(record).accept("k", Arrays.asList(1, 2));
        new MapEntryConsumer(record).accept(new SimpleEntry<>("e", 3));
        // The arguments are swapped: 4 and r reach the consumer as r=4.
        new ReversedBiConsumer<>(record).accept(4, "r");
        assertEquals(Arrays.asList("k=1", "k=2", "e=3", "r=4"), seen);

        Function<Object, Stream<?>> values = o -> Stream.of(o, null);
        // The null from the inner stream throws only when the stream is consumed, in collect.
        Stream<?> checked = (Stream<?>) new NonNullStreamMapper(values).apply("x");
        assertThrows(NullPointerException.class, () -> checked.collect(Collectors.toList()));

        ImmutableRangeMap.Builder<Integer, String> builder = ImmutableRangeMap.builder();
        // Each n maps to the range [10n, 10n+10) with the value n followed by the number. 15 falls
        // in n1's range, 25 falls in the gap left by skipping 2, and 30 is the closed start of
        // n3's range.
        RangeEntryConsumer put = new RangeEntryConsumer(n -> Range.closedOpen((Integer) n * 10, (Integer) n * 10 + 10), n -> "n" + n);
        put.accept(builder, 1);
        put.accept(builder, 3);
        ImmutableRangeMap<Integer, String> ranges = builder.build();
        assertEquals("n1", ranges.get(15));
        assertEquals(null, ranges.get(25));
        assertEquals("n3", ranges.get(30));
    }

    @Test
    public void descendingAndCachedViewsReadTheirMaps() {
        DescendingMapImpl.Forward<Integer, String> forward = new DescendingMapImpl.Forward<>();
        forward.put(1, "one");
        forward.put(2, "two");
        forward.put(3, "three");
        // A view over forward with its keys in reverse order. get passes straight through to the
        // forward map.
        DescendingMapImpl<Integer, String> descending = new DescendingMapImpl<>(forward);
        assertEquals(Arrays.asList(3, 2, 1), new ArrayList<>(descending.keySet()));
        assertEquals("two", descending.get(2));

        ViewCachingMap<Integer, String> cached = new ViewCachingMap<Integer, String>() {
            @Override
            public Set<Map.Entry<Integer, String>> createEntrySet() {
                return forward.entrySet();
            }
        };
        Set<Integer> keys = cached.keySet();
        // The key set is created once, and the same view is returned on every later call.
        assertSame(keys, cached.keySet());
        assertTrue(keys.contains(2));
        assertEquals(new HashSet<>(Arrays.asList("one", "two", "three")), new HashSet<>(cached.values()));

        // Following three next links along the default provider chain reaches a ParserFactoryD.
        assertTrue(ComponentHolder.defaultProvider.next.next.next instanceof ParserFactoryD);
    }
}

/*
 * Exercises the sharing strategies and small flow helpers by running coroutine code to completion
 * on the test thread through runBlocking. EAGERLY and LAZILY each turn a state flow of subscriber
 * counts into a flow of sharing commands. The collector classes are checked by calling emit
 * directly or by collecting a one-item flow into them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.coroutines.Continuation;
import org.junit.Test;

public class SharingStrategyTest {
    /**
     * Blocks the calling thread until block finishes and returns its result; the lambda gets the
     * coroutine scope and the continuation its suspending calls need.
     */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void eagerlyStartsAtOnceAndLazilyOnTheFirstSubscriber() throws InterruptedException {
        MutableStateFlow<Integer> subscribers = StateFlowKt.MutableStateFlow(0);
        DataFlow<SharingCommand> eager = SharingStrategy.Companion.EAGERLY.command(subscribers);
        // toList returns, so the eager command flow completes after its single START even while
        // the subscriber count is still 0.
        assertEquals(Collections.singletonList(SharingCommand.START), run((s, c) -> FlowKt.toList(eager, new ArrayList<>(), c)));

        DataFlow<SharingCommand> lazy = SharingStrategy.Companion.LAZILY.command(subscribers);
        // With no subscribers the lazy flow emits nothing, so waiting 100 ms for its first item
        // times out and gives null.
        assertNull(run((s, c) -> TimeoutKt.withTimeoutOrNull(100, (s2, c2) -> FlowKt.first(lazy, c2), c)));
        // Once the count is above zero, the lazy flow's first item is START.
        subscribers.setValue(2);
        assertSame(SharingCommand.START, run((s, c) -> FlowKt.first(lazy, c)));
        assertEquals(Collections.emptyList(), run((s, c) -> FlowKt.toList(new EmptyFlow(), new ArrayList<>(), c)));
    }

    @Test
    public void collectorsDiscardOrThrow() throws InterruptedException {
        assertNull(run((s, c) -> new EmptyFlowCollector().emit("x", c)));
        // The null collector's emit throws a NullPointerException instead of discarding the value.
        assertThrows(NullPointerException.class, () -> run((s, c) -> new NullFlowCollector().emit("x", c)));
        IOException failure = new IOException("closed");
        IOException thrown = assertThrows(IOException.class,
                () -> run((s, c) -> FlowKt.flowOf("x").collect(new ThrowingFlowCollector(failure), c)));
        // The throwing collector rethrows the very exception it was built with, not a copy or a
        // wrapper.
        assertSame(failure, thrown);
        assertTrue(Sentinels.noValue.toString().contains("NO_VALUE"));
    }
}

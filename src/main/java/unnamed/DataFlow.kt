/*
 * DataFlow gives Flow a default collect that returns without emitting, so an implementation only
 * overrides it when it has values. CommandFlow emits its one command and completes. StartedLazily
 * watches the subscription count and emits START the first time the count rises above zero. After
 * that it ignores every later count, so it emits nothing more.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow

/** A flow that emits nothing unless an implementation says otherwise. */
interface DataFlow<T> : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {}
}

/** A flow of one sharing command. */
class CommandFlow(private val command: SharingCommand) : DataFlow<SharingCommand> {
    override suspend fun collect(collector: FlowCollector<SharingCommand>) = collector.emit(command)
}

/** SharingStrategy.LAZILY: START once the first subscriber comes, and never STOP. */
class StartedLazily : SharingStrategy {
    override fun command(subscriptionCount: StateFlow<Int>): DataFlow<SharingCommand> = object : DataFlow<SharingCommand> {
        override suspend fun collect(collector: FlowCollector<SharingCommand>) {
            var started = false
            subscriptionCount.collect { count ->
                if (count > 0 && !started) {
                    started = true
                    collector.emit(SharingCommand.START)
                }
            }
        }
    }

    override fun toString(): String = "SharingStarted.Lazily"
}

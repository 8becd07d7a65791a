/*
 * Sharing strategy that emits a single START command straight away, so upstream sharing begins
 * with no wait for subscribers.
 */
package unnamed;

import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public final class EagerSharingStarted implements SharingStrategy {
    @Override
    @NotNull
    public DataFlow<SharingCommand> command(@NotNull StateFlow<Integer> subscriptionCount) {
        return new CommandFlow(SharingCommand.START);
    }

    @Override
    @NotNull
    public String toString() {
        return "SharingStarted.Eagerly";
    }
}

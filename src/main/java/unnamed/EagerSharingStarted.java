package unnamed;

import kotlinx.coroutines.flow.SharingCommand;

import org.jetbrains.annotations.NotNull;

public final class EagerSharingStarted implements SharingStrategy {
    @Override
    @NotNull
    public DataFlow<SharingCommand> command(@NotNull SubscriptionCount<Integer> subscriptionCount) {
        // subscriptionCount is ignored; a START command flow is always returned, whatever the
        // subscribers.
        return new CommandFlow(SharingCommand.START);
    }

    @Override
    @NotNull
    public String toString() {
        return "SharingStarted.Eagerly";
    }
}

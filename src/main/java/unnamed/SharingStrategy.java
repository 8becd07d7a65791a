/*
 * Decides when a shared flow's upstream runs: command turns a StateFlow of subscriber counts into
 * a DataFlow of SharingCommand values. Companion holds two ready-made strategies, EAGERLY and
 * LAZILY.
 */
package unnamed;

import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface SharingStrategy {
    Companion COMPANION = Companion.INSTANCE;

    @NotNull
    DataFlow<SharingCommand> command(@NotNull StateFlow<Integer> subscriptionCount);

    // holder of the predefined strategies
    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        @NotNull
        public static final SharingStrategy EAGERLY = new EagerSharingStarted();
        @NotNull
        public static final SharingStrategy LAZILY = new StartedLazily();
    }
}

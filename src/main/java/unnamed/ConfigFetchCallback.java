/*
 * Hands each fetched tracker to the shared worker executor, where ConfigPostTask decides whether
 * to send.
 */
package unnamed;

public final class ConfigFetchCallback implements ConfigFetcher.Callback {
    @Override
    public void onFetched(EventTracker tracker) {
        WorkerThreads.EXECUTOR.execute(new ConfigPostTask(tracker));
    }
}

package unnamed;

public final class ConfigFetchCallback implements ConfigFetcher.Callback {
    @Override
    public void onFetched(EventTracker request) {
        WorkerThreads.EXECUTOR.execute(new ConfigPostTask(request));
    }
}

/*
 * A Runnable that calls the manager's fetchProductPositions each time it runs, on whatever thread
 * runs it.
 */
package unnamed;

/** Fetches the product positions. */
public final class FetchPositionsTask implements Runnable {
    public final AdConfigManager manager;

    public FetchPositionsTask(AdConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.fetchProductPositions();
    }
}

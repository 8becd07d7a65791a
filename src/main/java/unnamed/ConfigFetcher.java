/*
 * Only declares the nested callback that receives the ready tracker.
 */
package unnamed;

/** Hands the tracker on once its config is fetched. */
public class ConfigFetcher {
    public interface Callback {
        void onFetched(EventTracker tracker);
    }
}

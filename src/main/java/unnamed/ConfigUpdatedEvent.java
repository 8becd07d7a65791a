/*
 * Holds one CacheConfig in a final field, set once at construction, for subscribers to read.
 */
package unnamed;

/** Posted on the event bus when an ad config (or none) was applied. */
public final class ConfigUpdatedEvent {
    public final CacheConfig config;

    public ConfigUpdatedEvent(CacheConfig config) {
        this.config = config;
    }
}

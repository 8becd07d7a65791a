/*
 * Each construction creates its own ConfigApi for the given application; the public volatile
 * instance field is not set by the constructor.
 */
package unnamed;

import android.app.Application;

/** The config request's network side: its URLs ({@link ConfigApi}). */
public final class ConfigNetController {
    public static volatile ConfigNetController instance;

    public final ConfigApi api;

    public ConfigNetController(Application application) {
        this.api = new ConfigApi(application);
    }
}

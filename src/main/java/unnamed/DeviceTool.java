/*
 * buildAdParams returns a new AdStateListener, typed as IAdRequestParams, with the container set,
 * so each call gets its own parameters. createStore makes a new SpStore from the name on every
 * call.
 */
package unnamed;

import android.view.ViewGroup;

/** Builds ad request parameters. */
public final class DeviceTool {
    /** Request parameters that show the ad in the given container. */
    public static IAdRequestParams buildAdParams(ViewGroup container) {
        AdStateListener params = new AdStateListener();
        params.setContainer(container);
        return params;
    }

    /** The key-value store of the given name (all stores share the app's store, see SpStore). */
    public static SpStore createStore(String name, String keyName, String fileName) {
        return new SpStore(name);
    }
}

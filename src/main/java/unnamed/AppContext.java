/*
 * A lazy holder: the Context is read from CommonApp once, when the holder class first loads, and
 * kept for the life of the process.
 */
package unnamed;

import android.content.Context;

import com.lorvaria.base.CommonApp;

/** The app's Context for the junk scan, taken from {@link CommonApp}. */
public class AppContext {
    public static final class AppContextHolder {
        public static final AppContext instance = new AppContext();
    }

    public Context context = CommonApp.getInstance().getContext();
}

package unnamed;

import android.app.Activity;

/**
 * Entry of the third-party SDKs' start: the start page calls a method of {@link #ENTRY_CLASS} by reflection
 * (its name is hidden, so the call fails and is only logged) and then {@link #init}.
 */
public final class ThirdPartySdk {
    public static final String ENTRY_CLASS = ThirdPartySdk.class.getName();

    private static volatile boolean initialized;

    private ThirdPartySdk() {
    }

    public static void init(Activity activity) {
        if (initialized) {
            return;
        }
        initialized = true;
        EventReporter.report("third_party_init", "page", activity.getClass().getSimpleName());
    }
}

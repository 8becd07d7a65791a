/*
 * Gathers static helpers that share no state: the UTF-8 bytes of a string, a log config read from
 * DebugFlags, a non-null check, and the active network's kind as a short word. It also calls
 * kotlin-reflect's member scope with the defaulted arguments filled in. Each call builds its own
 * result.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/** Network type, log config, and the byte form of hidden strings. */
public final class NetworkInfo {
    public static final class Config {
        public boolean showLog;
    }

    /** Hidden-string helper: the strings stay hidden, so the bytes are the input's own. */
    public static byte[] decode(String s, int flags) {
        // flags is not read; the result is always the string's UTF-8 encoding.
        return s.getBytes(StandardCharsets.UTF_8);
    }

    public static Config getConfig() {
        Config config = new Config();
        // A new Config is built on each call, so a change to DebugFlags shows on the next call but
        // not in a Config already handed out.
        config.showLog = DebugFlags.isEnabled();
        return config;
    }

    public static void verify(Object value) {
        // Throws NullPointerException for null and otherwise does nothing.
        Objects.requireNonNull(value);
    }

    /** "wifi", "mobile", "ethernet", "other", or "none" when there is no connection. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as no network, so the result is "none".
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any type other than the three listed falls to "other".
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI: return "wifi";
            case ConnectivityManager.TYPE_MOBILE: return "mobile";
            case ConnectivityManager.TYPE_ETHERNET: return "ethernet";
            default: return "other";
        }
    }

    /**
     * All descriptors of the scope, as kotlin-reflect's defaulted getContributedDescriptors:
     * the kind filter is used when it is one, the name filter is always "all names".
     */
    public static Collection<?> getContributedDescriptorsDefault(MemberScope scope, Object kindFilter,
                                                                 Object nameFilter, int mask, Object marker) {
        // Any other object, null included, makes the filter ALL; nameFilter, mask and marker are
        // not read.
        DescriptorKindFilter filter = kindFilter instanceof DescriptorKindFilter
                ? (DescriptorKindFilter) kindFilter : DescriptorKindFilter.ALL;
        return scope.getContributedDescriptors(filter, MemberScope.Companion.getALL_NAME_FILTER());
    }
}

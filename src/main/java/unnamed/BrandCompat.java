/*
 * isAllowed is true only when the screen is interactive and the keyguard is not locked. It reads
 * both from system services of the app context on each call.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

/** Honor's wallpaper taps count only on a lit, unlocked screen. */
public final class BrandCompat {
    private BrandCompat() {
    }

    public static boolean isAllowed() {
        Context context = AppContextProvider.getContext();
        PowerManager power = context.getSystemService(PowerManager.class);
        KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
        return power.isInteractive() && !keyguard.isKeyguardLocked();
    }
}

/*
 * On every broadcast it receives, whatever the intent holds, it sends message code 1 to the
 * handler registry for the context. The receiver itself keeps no state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Passes the system's close-dialogs broadcast (home or recents key) on to the registered handlers. */
public class CloseDialogsReceiver extends BroadcastReceiver {
    public static final int MSG_CLOSE_SYSTEM_DIALOGS = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        HandlerRegistry.getInstance(context).sendWhat(MSG_CLOSE_SYSTEM_DIALOGS);
    }
}

// Stand-in for the launch SDK's push-update listener (com.elravo.tool.launch), which is not served: no push
// SDK runs here, so it only keeps the last update the app's message hub delivers.
package com.elravo.tool.launch;

import androidx.lifecycle.Observer;

public class PushUpdateCallback implements Observer<Object> {
    public static volatile Object lastUpdate;

    @Override
    public void onChanged(Object update) {
        lastUpdate = update;
    }
}

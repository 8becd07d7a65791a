// Stand-in for ARouter's NavigationCallback: told whether a route was found and started.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface NavigationCallback {
    /**
     * The library's callback also declares onFound and onInterrupt.
     */
    void onLost(Postcard postcard);

    void onArrival(Postcard postcard);
}

// Stand-in for the ad SDK's server error (com.xiang.yun), which is not served: a Volley error with the
// server's message.
package com.xiang.yun.common.base.net;

import com.android.volley.VolleyError;

public class StarbabaServerError extends VolleyError {
    public StarbabaServerError(String message) {
        super(message);
    }
}

// Stand-in for the ad SDK's server error (com.xiang.yun), which is not served: a Volley error with the
// server's message (and code).
package com.xiang.yun.common.base.net;

import com.android.volley.VolleyError;

public class StarbabaServerError extends VolleyError {
    public final int code;

    public StarbabaServerError(int code, String message) {
        super(message);
        this.code = code;
    }
}

// Stand-in for the maker's server error type (com.xiang.yun, not served): a Volley error with the
// server's code.
package com.xiang.yun.common.base.net;

import com.android.volley.VolleyError;

public class StarbabaServerError extends VolleyError {
    public final int code;

    public StarbabaServerError(int code, String message) {
        super(message);
        this.code = code;
    }
}

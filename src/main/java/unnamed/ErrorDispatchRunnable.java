/*
 * Runnable that hands a stored server error to a Volley error listener when it runs. This lets
 * delivery of the error be posted elsewhere and happen later than its creation.
 */
package unnamed;

import com.android.volley.Response;
import com.xiang.yun.common.base.net.StarbabaServerError;

public final class ErrorDispatchRunnable implements Runnable {
    public final StarbabaServerError error;
    public final Response.ErrorListener listener;

    public ErrorDispatchRunnable(Response.ErrorListener errorListener, StarbabaServerError starbabaServerError) {
        this.listener = errorListener;
        this.error = starbabaServerError;
    }

    @Override
    public final void run() {
        this.listener.onErrorResponse(this.error);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}

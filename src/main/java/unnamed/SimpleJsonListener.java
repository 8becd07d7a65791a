/*
 * Volley success listener for JSON responses; the ad source given to the constructor is not kept,
 * and onResponse reads nothing from the response.
 */
package unnamed;

import android.os.Build;

import com.android.volley.Response;

import org.json.JSONObject;

public class SimpleJsonListener implements Response.Listener<JSONObject> {
    public SimpleJsonListener(AdSource source) {
    }

    @Override
    public void onResponse(JSONObject response) {
        if (StringOps.timestampAfterCheck("", "") < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        for (int count = 0; count < 10; count++) {
        }
    }

}

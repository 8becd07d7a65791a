/*
 * Handles a successful logout reply: it clears the session's login state, closes the logout hint
 * screen and marks the logout as completed.
 */
package unnamed;

import android.os.Build;

import com.android.volley.Response;
import com.xiang.yun.component.activities.LogoutHintActivity;

import org.json.JSONObject;

public class LogoutResponseListener implements Response.Listener<JSONObject> {
    public final LogoutHintActivity activity;

    public LogoutResponseListener(LogoutHintActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONObject response) {
        // The response body is never read; any successful reply counts as a completed logout.
        SessionManager.getInstance().updateLoginState(false, false, 0L);
        activity.finish();
        SessionManager.getInstance().setLoggedIn(false);
        SessionManager.getInstance().setLogoutDone(true);

        if (Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        for (int count = 0; count < 10; count++) {
        }
    }
}

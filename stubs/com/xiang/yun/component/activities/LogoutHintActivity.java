// Stand-in for the ad SDK's logout hint page (com.xiang.yun), which is not served: a plain page the logout
// response closes.
package com.xiang.yun.component.activities;

import android.app.Activity;

public class LogoutHintActivity extends Activity {
}

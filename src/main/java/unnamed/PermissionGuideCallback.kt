/*
 * Passes the outcome of PermissionGuideActivity's storage request to a Boolean callback. On
 * refusal, it first records the request time so that later requests can see it.
 */
package unnamed

import android.Manifest
import android.app.Activity
import com.lorvaria.base.utils.permission.PermissionGuideActivity
import com.lorvaria.base.utils.permission.RequestPermissionUtil

/**
 * The storage-permission result after the user confirmed PermissionDialog. A refusal is recorded under
 * the first storage permission, which RequestPermissionUtil reads for its 24-hour "already refused" window.
 */
class PermissionGuideCallback(
    private val activity: Activity,
    private val call: (Boolean) -> Unit
) : PermissionGuideActivity.ResultCallback {
    override fun onResult(success: Boolean, permissions: MutableList<String>?) {
        if (success) {
            call(true)
        } else {
            // The time is recorded before call, so the callback already sees the refusal.
            RequestPermissionUtil.recordRequestTime(Manifest.permission.READ_EXTERNAL_STORAGE)
            call(false)
        }
    }
}

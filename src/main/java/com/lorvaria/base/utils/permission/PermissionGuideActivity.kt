/*
 * start stores the callback in a static field and opens the page with the tips and permission
 * names. onCreate shows the tips and asks the system once. The result handler works out which
 * names were refused, clears the stored callback, answers it and finishes.
 */
package com.lorvaria.base.utils.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

/** Shows why the permissions are needed, asks for them, and gives the result to the callback. */
class PermissionGuideActivity : AppCompatActivity() {

    interface ResultCallback {
        /** [permissions] are the ones still refused. */
        fun onResult(success: Boolean, permissions: MutableList<String>?)
    }

    companion object {
        private const val EXTRA_TIPS = "tips"
        private const val EXTRA_PERMISSIONS = "permissions"
        private const val REQUEST_CODE = 1

        // A callback cannot travel in the intent; the page started last answers it.
        private var callback: ResultCallback? = null

        @JvmStatic
        fun start(activity: FragmentActivity, tips: String?, permissions: ArrayList<String>, callback: ResultCallback) {
            // A second start before the first page answers replaces the stored callback, so only
            // the later caller hears back.
            this.callback = callback
            activity.startActivity(
                Intent(activity, PermissionGuideActivity::class.java)
                    .putExtra(EXTRA_TIPS, tips)
                    .putStringArrayListExtra(EXTRA_PERMISSIONS, permissions)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra(EXTRA_TIPS) })
        // Skipped when the page is recreated, for example after rotation, so the system request is
        // not sent twice.
        if (savedInstanceState == null) {
            val permissions = intent.getStringArrayListExtra(EXTRA_PERMISSIONS) ?: arrayListOf()
            ActivityCompat.requestPermissions(this, permissions.toTypedArray(), REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) {
            return
        }
        // A missing grant result counts as refused. Example: [CAMERA, RECORD_AUDIO] with [GRANTED,
        // DENIED] gives refused [RECORD_AUDIO] and success false. An empty permissions array also
        // gives false.
        val refused = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        val answer = callback
        // Cleared before the call, so the callback runs once and the static field stops holding
        // it.
        callback = null
        answer?.onResult(permissions.isNotEmpty() && refused.isEmpty(), refused.toMutableList())
        finish()
    }
}

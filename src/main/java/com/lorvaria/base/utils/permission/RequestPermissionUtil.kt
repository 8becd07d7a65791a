/*
 * Requests storage access for an activity and reports the result as a Boolean callback. Below
 * Android R it uses runtime storage permissions; from R on it needs all-files access granted in
 * system settings. When access is already held, the callback fires at once. Otherwise the flow
 * goes through PermissionGuideActivity or a PermissionDialog, and their listeners call the
 * callback later. Request times are stored in Prefs under a permission or settings-action string
 * and limit repeat prompts to one per day. Callers must not assume the callback has run when a
 * request method returns.
 */
package com.lorvaria.base.utils.permission

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.lorvaria.base.R
import unnamed.ArrayUtils
import unnamed.PermissionChecker
import unnamed.PermissionDialog
import unnamed.PermissionGuideCallback
import unnamed.Prefs
import unnamed.RequestFactory2
import unnamed.UserSession

object RequestPermissionUtil {

    /**
     * These runtime permissions are checked and requested on the pre-R path. The first entry also
     * serves as the Prefs key for the daily limit in requestStoragePermission.
     */
    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private fun getStoragePermissions(): Array<String> {
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return storagePermissions
    }


    /**
     * It opens the app's all-files-access screen only on Android R+ while access is not yet
     * granted; otherwise it starts nothing.
     */
    private fun startManageStorageSettings(
        activity: Activity, requestCode: Int
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            // The package: URI points the settings screen at this app's own entry.
            intent.data = Uri.parse("package:" + RequestFactory2.packageNameOf(activity))
            try {
                activity.startActivityForResult(intent, requestCode)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                activity.startActivityForResult(
                    Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), requestCode
                )
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }


    fun requestStoragePermission(
        activity: Activity?,
        call: (Boolean) -> Unit
    ) {
        // Any exception, including the cast to FragmentActivity failing for a plain Activity, is
        // reported as a denial in the catch below.
        try {
            // A null activity answers false right away.
            if (activity == null) {
                call(false)
                if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                return
            }
            val permissions = getStoragePermissions()
            //已授权，直接执行回调
            if (PermissionChecker.hasPermissions(activity, permissions)) {
                call(true)
            } else {
                // Users on neither channel "62" nor "63" who are not logged in go straight to the
                // guide screen. Everyone else goes through the daily limit and a confirmation
                // dialog.
                if (UserSession.getChannel() != "62" && UserSession.getChannel() != "63" && !UserSession.isLoggedIn()) {
                    PermissionGuideActivity.start(
                        activity as FragmentActivity,
                        activity.resources?.getString(R.string.stroge_permission_tips),
                        ArrayUtils.asList(permissions),
                        PermissionGuideListener(activity, call)
                    )
                } else {
                    // A stored time of 0 means nothing was recorded, so the limit applies only
                    // when a time exists and is at most 86,400,000 ms old. For example, a time
                    // recorded 10 h ago gives a toast and false.
                    if (getLastRequestTime(permissions[0]) != 0L &&
                        System.currentTimeMillis() - getLastRequestTime(permissions[0]) <= 24 * 60 * 60 * 1000
                    ) {
                        ToastUtils.showShort(
                            "你已拒绝授予，无法使用完整功能，请到设置中手动开启权限后才能使用完整该功能！"
                        )
                        call(false)
                    } else {
                        val permissionDialog = PermissionDialog(activity)
                        permissionDialog.setListener(
                            ManageStorageDialogListener(activity, permissionDialog, call)
                        )
                        permissionDialog.show()
                    }
                }
            }
        } catch (e: Exception) {
            ToastUtils.showShort("你已拒绝授予，无法使用完整功能，请到设置中手动开启权限后才能使用完整该功能！")
            call(false)
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * 在Android R及以上，有全部文件访问权限才算授权成功，否则授予普通存储权限即可。
     */
    fun requestStorageManager(
        activity: Activity,
        requestCode: Int,
        call: (Boolean) -> Unit
    ) {
        // Below R the runtime-permission flow decides, and its result is forwarded unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requestStoragePermission(activity) {
                call(it)
                for (i in 0 until 10) {
                }
            }
        } else {
            // From R on only all-files access counts; if it is already granted, the callback gets
            // true at once.
            if (!Environment.isExternalStorageManager()) {
                val permissionDialog = PermissionDialog(activity, "开启所有文件管理权限")
                permissionDialog.setListener(AllFilesAccessDialogListener(activity, call))
                permissionDialog.show()
            } else {
                call(true)
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * 1000毫秒=1秒
     * 60000毫秒=1分钟
     * 3600000毫秒=1个小时
     * 86400000毫秒=1天
     * 604800000毫秒=1周
     * 15天=1296000000
     */

    fun getRequestInterval(): Int {
        // 86,400,000 ms is one day and fits in an Int. Callers compare it against a Long time
        // difference.
        val aDay: Int = 24 * 60 * 60 * 1000
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return aDay
    }

    /**
     * Runs when the guide screen finishes. It ignores the reported success flag and rechecks the
     * permissions itself, so the callback reflects the real grant state.
     */
    class PermissionGuideListener(
        private val activity: Activity,
        private val call: (Boolean) -> Unit
    ) : PermissionGuideActivity.ResultCallback {
        override fun onResult(success: Boolean, permissions: MutableList<String>?) {
            val storagePermissions = getStoragePermissions()
            if (PermissionChecker.hasPermissions(activity, storagePermissions)) {
                call(true)
            } else {
                ToastUtils.showShort(
                    "你已拒绝授予，无法使用完整功能，请到设置中手动开启权限后才能使用完整该功能！"
                )
                call(false)
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    }

    class ManageStorageDialogListener(
        private val activity: Activity,
        private val dialog: PermissionDialog,
        private val call: (Boolean) -> Unit
    ) : PermissionDialog.Listener {
        /**
         * Cancel reports false before closing the dialog.
         */
        override fun onCancel() {
            ToastUtils.showShort("未开启，无法提供全面的管理服务，请开启权限后重试")
            call(false)
            dialog.dismiss()
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

        /**
         * Confirm hands the request to the guide screen with PermissionGuideCallback, which
         * receives the callback, and then closes the dialog.
         */
        override fun onConfirm() {
            PermissionGuideActivity.start(
                activity as FragmentActivity,
                activity.resources?.getString(R.string.stroge_permission_tips),
                ArrayUtils.asList(getStoragePermissions()),
                PermissionGuideCallback(activity, call)
            )
            dialog.dismiss()
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }

    class AllFilesAccessDialogListener(
        private val activity: Activity,
        private val call: (Boolean) -> Unit
    ) : PermissionDialog.Listener {
        override fun onCancel() {
            call(false)
            ToastUtils.showShort("不授予权限部分功能将无法使用或失效！！！")
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

        /**
         * The settings screen opens when no time is recorded or the last one is older than
         * getRequestInterval. For example, a time recorded 25 h ago gives 90,000,000 > 86,400,000,
         * so the screen opens and the time is recorded again. Inside the window the user only gets
         * a toast and false.
         */
        override fun onConfirm() {
            if (getLastRequestTime(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION) != 0L) {
                if (System.currentTimeMillis() - getLastRequestTime(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION) > getRequestInterval()) {
                    // After the settings screen opens, the callback is not called here; the
                    // outcome returns through the activity result under this request code.
                    startManageStorageSettings(activity, 951753852)
                    recordRequestTime(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                } else {
                    ToastUtils.showShort(
                        "你已拒绝授予，无法使用完整功能，请到设置中手动开启权限后才能使用完整该功能！"
                    )
                    call(false)
                }
            } else {
                startManageStorageSettings(activity, 951753852)
                recordRequestTime(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }

    /**
     * Stores the current epoch milliseconds under the given key, replacing any earlier value.
     */
    fun recordRequestTime(permission: String) {
        Prefs.encode(permission, System.currentTimeMillis())
        // 记录当前时间
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun getLastRequestTime(permission: String): Long {
        // Returns 0 when nothing is stored, and callers treat that as never requested.
        val lastTime = Prefs.getLong(permission, 0L)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return lastTime
    }


}

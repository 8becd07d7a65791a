/*
 * A page with no layout that posts its finishing task to the main looper as soon as it is created.
 */
package com.elravo.pushactivity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import unnamed.NotificationCheckFinishTask

/** A blank page that closes itself through NotificationCheckFinishTask once it is up. */
class NotificationCheckActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posted rather than run, so the task runs on a later main-loop turn, after onCreate has
        // returned.
        Handler(Looper.getMainLooper()).post(NotificationCheckFinishTask(this))
    }

    companion object {
        @JvmField
        var TAG: String = "NotificationCheckActivity"
    }
}

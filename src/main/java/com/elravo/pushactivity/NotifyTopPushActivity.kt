/*
 * Lists every extra of the starting intent as text, one per line, and finishes when the button is
 * tapped.
 */
package com.elravo.pushactivity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.lorvaria.cleaner.cleanupexpert.R

/** The full-screen push page: shows what the push's extras give, closed by its button. */
class NotifyTopPushActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notify_top_push)
        val extras = intent.extras
        // Keys are sorted so the order is stable: extras {b=2, a=1} show as "a: 1" then "b: 2",
        // and an intent with no extras shows an empty text.
        findViewById<TextView>(R.id.tv_push_extras)!!.text =
            extras?.keySet()?.sorted()?.joinToString("\n") { "$it: ${extras.get(it)}" } ?: ""
        findViewById<TextView>(R.id.btn_push_close)!!.setOnClickListener { finish() }
    }
}

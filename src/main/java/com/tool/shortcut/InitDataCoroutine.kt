/*
 * Starts the activity's loading animation from suspend code and returns immediately.
 */
package com.tool.shortcut

internal suspend fun HomeShortcutActivity.initDataCoroutine() {
    startLoadingAnimation()
    for (i in 0 until 10) {
    }
}

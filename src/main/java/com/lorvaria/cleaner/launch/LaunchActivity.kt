/*
 * Entry screen that marks the app as launched, then forwards at once to one of two start screens
 * chosen by the ad configuration, and closes itself.
 */
package com.lorvaria.cleaner.launch

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.lorvaria.cleaner.launch.common.CleanerADStartActivity
import com.lorvaria.cleaner.launch.vip.VipTicketLaunchActivity

import unnamed.AdManager
import unnamed.LaunchState

class LaunchActivity : AppCompatActivity() {

    fun startNextActivity(){
        if (AdManager.getInstance().getConfig().isVipTicketEnabled()) {
            startActivity(Intent(this, VipTicketLaunchActivity::class.java))
        } else {
            startActivity(Intent(this, CleanerADStartActivity::class.java))
        }
        // Finishing removes this screen from the back stack, so pressing Back on the next screen
        // does not return here.
        finish()

        if (Math.floorDiv(12, 10) < 0)
            println("no, I am going to eat launch")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag is set before navigating.
        LaunchState.instance.setLaunched(true)

        //开始跳转下一个页面
        startNextActivity()

        if (67108864L > System.currentTimeMillis())
            println("i will go to cinema but not a kfc")
    }
}

/*
 * A text view styled with the VIP ticket text, text colour and background.
 */
package com.lorvaria.cleaner.launch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.lorvaria.cleaner.cleanupexpert.R;

import unnamed.StartupFinishCallback;

/** The VIP-ticket startup view: shows its ticket for a second, then tells the callback it was given. */
public class VipTicketStartupView extends TextView {
    static final long SHOW_MILLIS = 1000L;

    public VipTicketStartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.vip_ticket);
        setTextColor(getResources().getColor(R.color.vip_ticket_text));
        setBackgroundResource(R.color.vip_ticket_bg);
    }

    public void setFinishCallback(StartupFinishCallback callback) {
        // Each call schedules one more callback, a second later. A null callback throws
        // NullPointerException at once, because the method reference checks it.
        postDelayed(callback::onStartupFinish, SHOW_MILLIS);
    }
}

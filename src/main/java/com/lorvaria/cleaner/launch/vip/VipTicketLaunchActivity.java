/*
 * A page made of one centred text with the VIP ticket string, text colour and background, built in
 * code with no layout file.
 */
package com.lorvaria.cleaner.launch.vip;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.cleaner.cleanupexpert.R;

/** The start screen of the VIP-ticket build (the launcher starts it when the config's VIP-ticket flag is on). */
public class VipTicketLaunchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.vip_ticket);
        text.setTextColor(getResources().getColor(R.color.vip_ticket_text));
        text.setBackgroundResource(R.color.vip_ticket_bg);
        setContentView(text);
    }
}

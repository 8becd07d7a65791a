/*
 * The @Route path registers the page with ARouter, so it is opened by that path rather than by
 * class; the page is a single centred text showing home_title.
 */
package com.lorvaria.cleaner.home;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.cleaner.cleanupexpert.R;

/** The home page, reached from the start page (route /app/HomeActivity). */
@Route(path = "/app/HomeActivity")
public class HomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.home_title);
        setContentView(text);
    }
}

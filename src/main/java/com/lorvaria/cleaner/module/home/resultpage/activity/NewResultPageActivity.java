/*
 * show packs type, title, function, subtitle, content and tip into extras and starts the page.
 * onCreate reads the five text extras back into the layout's text views by the same keys.
 */
package com.lorvaria.cleaner.module.home.resultpage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

/** The page shown after a clean: its title, the function's name and what was done. */
public class NewResultPageActivity extends Activity {
    /**
     * show and onCreate share these keys; renaming a key on one side only leaves that view empty.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_FUNCTION = "function";
    public static final String EXTRA_SUBTITLE = "subtitle";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_TIP = "tip";

    public static void show(int type, String title, String function, String subtitle, String content, String tip,
            Context context, boolean newTask) {
        Intent intent = new Intent(context, NewResultPageActivity.class)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_FUNCTION, function)
                .putExtra(EXTRA_SUBTITLE, subtitle)
                .putExtra(EXTRA_CONTENT, content)
                .putExtra(EXTRA_TIP, tip);
        // A context that is not an Activity, such as the Application, can start an activity only
        // in a new task. An Activity context gets the flag only when newTask is true.
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_result_page);
        // A missing extra reads as null, and TextView shows null as empty text.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra(EXTRA_TITLE));
        ((TextView) findViewById(R.id.tv_function)).setText(intent.getStringExtra(EXTRA_FUNCTION));
        ((TextView) findViewById(R.id.tv_subtitle)).setText(intent.getStringExtra(EXTRA_SUBTITLE));
        ((TextView) findViewById(R.id.tv_content)).setText(intent.getStringExtra(EXTRA_CONTENT));
        ((TextView) findViewById(R.id.tv_tip)).setText(intent.getStringExtra(EXTRA_TIP));
    }
}

/*
 * Builds a close text and a list in code, then fills the list with the labels of installed apps
 * whose FLAG_SYSTEM bit is clear, sorted.
 */
package com.lorvaria.cleaner.module.home.appmanager;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.base.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CloseClickListener;

/** App manager: the names of the apps the user installed, and a close button. */
public class AppManageActivity extends AppCompatActivity {
    public TextView closeView;
    public ListView appList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        closeView = new TextView(this);
        closeView.setText(R.string.app_manage_close);
        closeView.setOnClickListener(new CloseClickListener(this));
        appList = new ListView(this);
        layout.addView(closeView);
        layout.addView(appList);
        setContentView(layout);

        PackageManager pm = getPackageManager();
        List<String> names = new ArrayList<>();
        // Flags 0 asks for no extra data. Labels are loaded right here in onCreate; apps with
        // equal labels are both kept.
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(String.valueOf(app.loadLabel(pm)));
            }
        }
        // Natural String order compares UTF-16 code units, so "Zoom" sorts before "apple" because
        // uppercase letters come before lowercase.
        Collections.sort(names);
        appList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}

/*
 * Shows one screen built from a fixed layout and passes any intent delivered to a running instance
 * on to the Sensors Data push tracking helper.
 */
package com.raldatix.gtscultiva.oreordeal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raldatix.gtscultiva.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class FringeFAcceptanceActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jgd9);
	}
	/**
	 * The base class handles the new intent before the helper reports it; a first launch never
	 * comes through here.
	 */
	@Override
	@SensorsDataInstrumented
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PushAutoTrackHelper.onNewIntent(this, intent);
	}
}

/*
 * Shows the test layout and, on its first start, starts a copy of itself from a copy of its own
 * intent.
 */
package com.branotia.subtitle.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ridast.ridsub.R;

public final class TestActivity extends AppCompatActivity {

	private static final String EXTRA_RELAUNCHED = "com.branotia.subtitle.ui.TestActivity.RELAUNCHED";

	@Override
	 protected void onCreate(Bundle savedInstanceState)
	  {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		
		// Relaunches itself once with the same intent.
		if (!getIntent().getBooleanExtra(EXTRA_RELAUNCHED, false)) {
			// The copy carries the extra as true, so its own check fails and only one relaunch
			// happens; the first instance is not finished.
			startActivity(new Intent(getIntent()).putExtra(EXTRA_RELAUNCHED, true));
		}
	  }
}

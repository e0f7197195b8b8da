package com.branotia.subtitle.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ridast.ridsub.R;

/**
 * Shows activity_test; onCreate does nothing beyond setting that layout and the relaunch.
 */
public final class TestActivity extends AppCompatActivity {

	@Override
	 protected void onCreate(Bundle savedInstanceState)
	  {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		
		// Relaunches itself with the same intent.
		startActivity(getIntent());
	  }
}

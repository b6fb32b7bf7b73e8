/*
 * Base activity that keeps the support action bar after creation; it is null if the theme has
 * none.
 */
package com.uservoice.uservoicesdk.compatibility;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import uservoice.res.IdResources;

public abstract class FragmentListActivity extends AppCompatActivity {

	protected ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar = getSupportActionBar();
	}

	/**
	 * Makes the regular list child 0 of the view flipper.
	 */
	protected void initListView() {
		ViewFlipper vf = findViewById(IdResources.uv_view_flipper);
		// Needs a layout with the flipper to be set first; index 0 makes the list the first page.
		vf.addView(new ListView(this), 0);
	}
}

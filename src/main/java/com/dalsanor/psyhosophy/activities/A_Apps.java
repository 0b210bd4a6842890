/*
 * Shows a screen of five buttons, each wired to its own click listener for one app-store link,
 * after the saved theme is applied and the store is initialised. The listeners get this activity
 * as their context, so each click is handled outside this class.
 */
package com.dalsanor.psyhosophy.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;

import com.dalsanor.psyhosophy.EntryStore;
import com.dalsanor.psyhosophy.R;
import com.dalsanor.psyhosophy.Utils;

public class A_Apps extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The value is read before EntryStore.init and passed back to Utils.applyTheme after it.
		// Both calls come before super.onCreate and setContentView.
		int theme = Utils.getThemeNum(this);
		EntryStore.init( this );
		Utils.applyTheme(this, theme);
		// The theme must be set before super.onCreate and setContentView, or the inflated views
		// would use the default theme.
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.a_apps);
	
		((Button) findViewById(R.id.buttonApp_andro)).setOnClickListener(new AppAndroidListener(this));
		((Button) findViewById(R.id.buttonApp_ios)).setOnClickListener(new AppIosListener(this));
		((Button) findViewById(R.id.buttonAppMetro_andro)).setOnClickListener(new AppMetroAndroidListener(this));
		((Button) findViewById(R.id.buttonAppMetro_ios)).setOnClickListener(new AppMetroIosListener(this));
		((Button) findViewById(R.id.buttonAppMetro_win)).setOnClickListener(new AppMetroWinListener(this));
	}

}

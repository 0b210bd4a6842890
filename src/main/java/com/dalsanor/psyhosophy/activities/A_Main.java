/*
 * Runs the start screen: it applies theme 0, binds eight navigation buttons to listeners, and
 * picks a background image from the screen's proportions. Two stored options drive one-time
 * redirects. Until "first_run" reads "1" each launch opens the about page. After that, the apps
 * screen opens once, and "first_run_app" is set to "2" so it is not shown again. The static
 * handleMenuItem serves this screen's options menu and takes any Context, so it does not depend on
 * this activity.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalsanor.psyhosophy.EntryStore;
import com.dalsanor.psyhosophy.R;
import com.dalsanor.psyhosophy.Utils;

public class A_Main extends ActionBarActivity {
	/* UI references */
	private Button theoryButton;
	private Button youButton;
	private Button listButton;
	private Button relationsButton;
	private Button tableButton;
	private Button optionsButton;
	private Button aboutButton;
	private Button appsButton;
	private LinearLayout mainLayout;

	private int themeId;


	/**
	 * Opens an external page, the market listing, or the options screen, depending on the chosen
	 * item id.
	 */
	public static boolean handleMenuItem(Context context, MenuItem item) {
		switch( item.getItemId() ) {
		case R.id.item_share:
			context.startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.example/community")) );
			break;
		case R.id.item_market:
			Intent goToMarket = new Intent(Intent.ACTION_VIEW); 
			goToMarket.setData(Uri.parse("market://details?id=com.dalsanor.psyhosophy"));
			context.startActivity(goToMarket);
            break;
		case R.id.i_go_options :
			context.startActivity(new Intent(context, A_Options.class));
			break;
		}

		// True is returned even for ids that match no case, so the menu event counts as handled
		// either way.
		return true;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Fixed at 0 here, whereas the other screens read the value from Utils.getThemeNum(this) first.
		themeId = 0;
		EntryStore.init( this );
		Utils.applyTheme( this, themeId );

		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_main);

		// UI handles
		theoryButton = (Button) findViewById(R.id.buttonTheory);
		youButton = (Button) findViewById(R.id.buttonYou);
		listButton = (Button) findViewById(R.id.buttonList);
		relationsButton = (Button) findViewById(R.id.buttonRelations);
		tableButton = (Button) findViewById(R.id.buttonTable);
		optionsButton = (Button) findViewById(R.id.buttonOptions);
		aboutButton = (Button) findViewById(R.id.buttonAbout);
		appsButton = (Button) findViewById(R.id.buttonApps);

		mainLayout = (LinearLayout) findViewById(R.id.mainScreen);

		// listeners
		theoryButton.setOnClickListener(new MainTheoryMenuListener(A_Main.this));
		youButton.setOnClickListener(new MainMeListener(A_Main.this));
		listButton.setOnClickListener(new MainListTab1Listener(A_Main.this));
		relationsButton.setOnClickListener(new MainListTab2Listener(A_Main.this));
		tableButton.setOnClickListener(new MainTableListener(A_Main.this));
		optionsButton.setOnClickListener(new MainOptionsListener(A_Main.this));
		aboutButton.setOnClickListener(new MainAboutShareListener(A_Main.this));
		appsButton.setOnClickListener(new MainAppsListener(this));

		// Setting background depending on display orientation
		Display display = getWindowManager().getDefaultDisplay();
		// Width below height means portrait, which gets bk1; square and landscape displays get
		// bk2.
		if ( display.getWidth() < display.getHeight() ) {
			mainLayout.setBackgroundDrawable(getResources().getDrawable( R.drawable.bk1 ));
		} else {
			mainLayout.setBackgroundDrawable(getResources().getDrawable( R.drawable.bk2 ));
		}

		// Info
		if ( ! EntryStore.getOption( "first_run", "0" ).equals("1") ) {
			Intent intent = new Intent(getApplicationContext(), A_Theory_Page.class);
			// Установка значений
			intent.putExtra("page", "page_about");
			intent.putExtra("menu", "share");

			startActivity(intent);
		} else if ( ! EntryStore.getOption( "first_run_app", "0" ).equals("2") ) {

			Intent intent = new Intent(getApplicationContext(), A_Apps.class);
			
			// The option is written before the activity starts, so the apps screen is shown once
			// even if it is closed straight away.
			EntryStore.setOption("first_run_app", "2");
			
			startActivity(intent);			
		}
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // R.menu.m_about supplies the items; handleMenuItem is what reacts to them.
        getMenuInflater().inflate(R.menu.m_about, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
	protected void onDestroy() {
		super.onDestroy();
	}


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		return handleMenuItem(this, item);
    }	

	
	@Override
	public void onPause() {
		super.onPause();
	}


	@Override
	protected void onResume() {
		super.onResume();
	};

}

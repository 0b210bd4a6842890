/*
 * Lets the user pick their own character and type from two spinners and keeps those picks in
 * stored entry 0. Picks are written on every pause and on destroy, and read back on every resume.
 * The four buttons open further screens through their own listeners.
 */
package com.dalsanor.psyhosophy.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;
import android.widget.Spinner;

import com.dalsanor.psyhosophy.EntryStore;
import com.dalsanor.psyhosophy.R;
import com.dalsanor.psyhosophy.TypeRelations;
import com.dalsanor.psyhosophy.Utils;

public class A_Me extends ActionBarActivity {
	/* ---- UI references ---- */
	Spinner socioSpinner;
	Spinner typeSpinner;
	private Button socioButton;
	private Button typeButton;
	private Button typingButton;
	private Button testButton;

	/**
	 * Entry 0 is written with fixed values in its first four arguments; only the two spinner
	 * positions change between calls.
	 */
	private void saveSelections() {
		EntryStore.init( this );
		EntryStore.saveEntry(0, "LOL", -1, "1900", socioSpinner.getSelectedItemPosition(),
				typeSpinner.getSelectedItemPosition());
	}

	
	// lifecycle
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		int theme = Utils.getThemeNum(this);
		Utils.applyTheme(this, theme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_me);
		
		socioSpinner = (Spinner) findViewById(R.id.spinnerMySocio);
		typeSpinner = (Spinner) findViewById(R.id.spinnerMyType);
		socioButton = (Button) findViewById(R.id.buttonMeSocio);
		typeButton = (Button) findViewById(R.id.buttonMeType);
		typingButton = (Button) findViewById(R.id.buttonTyping);
		testButton = (Button) findViewById(R.id.buttonTest);

				
		// Init UI
		EntryStore.setupSpinner(socioSpinner, this, Utils.getCharacterNames(), 0, null, theme);
		EntryStore.setupSpinner(typeSpinner, this, TypeRelations.getAllTypeNames(), 
				0, null, theme );


		// Setting listeners
		socioButton.setOnClickListener( new MeSocioTypeListener(this) );
		typeButton.setOnClickListener( new MeTypeListener(this) );
		typingButton.setOnClickListener( new MeTypingListener(this) );
		testButton.setOnClickListener( new MeTestingListener(this) );
	}

	
	@Override
	protected void onDestroy() {
		// Saving before super.onDestroy keeps the spinners' selections readable while they are
		// stored.
		saveSelections();
		
		super.onDestroy();
	}
	
	
	@Override
	protected void onPause() {
		saveSelections();
		
		super.onPause();
	}


	@Override
	protected void onResume() {
		super.onResume();

		// Each resume reads entry 0 back and expects fields 3 and 4 to hold the socio and type
		// positions as numeric text.
		EntryStore.init( this ); 
		// restore spinners' selections
		String entry[] = EntryStore.getEntry(0);
		try {
			int tmpSocio = Integer.parseInt(entry[3]);
			int tmpType = Integer.parseInt(entry[4]);
			
			socioSpinner.setSelection(tmpSocio);
			typeSpinner.setSelection(tmpType);
		} catch ( Exception ex ) {
			System.out.println( ex.toString() ); 
			ex.printStackTrace();
		}
	}

	
}

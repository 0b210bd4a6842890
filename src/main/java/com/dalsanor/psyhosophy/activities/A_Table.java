/*
 * Compares two people: one spinner pair for characters, one for types. The result of each
 * comparison is written onto a button, whose click listener gets the chosen indices. One listener
 * instance is shared by all four spinners, and onCreate calls updateResults once so both buttons
 * show text before any spinner changes. Position 0 in each spinner stands for nothing chosen.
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

public class A_Table extends ActionBarActivity {
	/* UI references */
	private Spinner socio1Spinner;
	private Spinner socio2Spinner;
	private Spinner type1Spinner;
	private Spinner type2Spinner;
	private Button socioResultButton;
	private Button typeResultButton;

	//helpers
	final void updateResults() {
		String s = "",
				res = "Недостаточно данных";

		int socioIndex = Utils.getTableValue(
				socio1Spinner.getSelectedItemPosition(), socio2Spinner.getSelectedItemPosition());

		// A table value of 0 or below keeps the fallback text, though the listener still gets that
		// index.
		if ( socioIndex > 0 ) {
			s = Utils.getRelationNames()[ socioIndex ];
			s += "\nПритяжение:" + Utils.getOffset(socioIndex);
			res = s;
		}
		
		socioResultButton.setText(res);
		socioResultButton.setOnClickListener( new TableRelationsListener(this, socioIndex) );

		// -----
		res = "Недостаточно данных";

		int t1Index = type1Spinner.getSelectedItemPosition();
		int t2Index = type2Spinner.getSelectedItemPosition();

		String c1 = TypeRelations.getTypeCodes()[ t1Index ];
		String c2 = TypeRelations.getTypeCodes()[ t2Index ];
		// The relation text is computed even when a spinner sits at position 0, and is passed to
		// the listener either way.
		String relationText = TypeRelations.describeRelation( activity, c1, c2 );
		
		// Both type spinners must be past position 0, the unchosen slot, before the relation code
		// and comfort percentage are shown.
		if ( t1Index > 0 && t2Index > 0 ) {
			s = "Отнош-е: " + TypeRelations.encodePair( c1, c2 );
			s += "\nКомфорт: " +
					TypeRelations.getCompatibility( activity, c1, c2 ) + "%";
			res = s;
		}
		
		typeResultButton.setText(res);
		typeResultButton.setOnClickListener( new TableTextListener(this, t1Index, t2Index, relationText) );
	}
	
	// lifecycle
	private int themeId;
	A_Table activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		themeId = Utils.getThemeNum(this);
		Utils.applyTheme(this, themeId);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_table);

		// ---- Init UI ----
		activity = this;

		// UI references
		socio1Spinner = (Spinner) findViewById(R.id.spinnerSocio1);
		type1Spinner = (Spinner) findViewById(R.id.spinnerType1);
		socio2Spinner = (Spinner) findViewById(R.id.spinnerSocio2);
		type2Spinner = (Spinner) findViewById(R.id.spinnerType2);
		socioResultButton = (Button) findViewById(R.id.buttonTableSocio);
		typeResultButton = (Button) findViewById(R.id.buttonTableType);


		TableSpinnerListener listener = new TableSpinnerListener(this);
		
		// Init UI
		EntryStore.setupSpinner(socio1Spinner, this, Utils.getCharacterNames(), 0, listener, themeId);
		EntryStore.setupSpinner(type1Spinner, this, TypeRelations.getAllTypeNames(), 
				0, listener, themeId );

		EntryStore.setupSpinner(socio2Spinner, this, Utils.getCharacterNames(), 0, listener, themeId);
		EntryStore.setupSpinner(type2Spinner, this, TypeRelations.getAllTypeNames(), 
				0, listener, themeId );
		
		updateResults();
	}


}

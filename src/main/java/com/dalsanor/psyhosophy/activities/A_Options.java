/*
 * Builds the settings screen from stored options: page zoom, font size, the button-zoom check box
 * and the theme. Each control starts from its stored value or a default. Edits are handled by
 * separate listeners that take this activity, so this class only reads options and never writes
 * them.
 */
package com.dalsanor.psyhosophy.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalsanor.psyhosophy.EntryStore;
import com.dalsanor.psyhosophy.R;
import com.dalsanor.psyhosophy.Utils;

public class A_Options extends ActionBarActivity {
	/* UI references */
	TextView zoomValueText;
	TextView fontSizeValueText;
	private SeekBar pageZoomSeekBar;
	private SeekBar fontSizeSeekBar;
	private CheckBox buttonsZoomCheck;
	private Spinner themeSpinner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		int theme = Utils.getThemeNum(this);
		Utils.applyTheme(this, theme);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_options);

		zoomValueText = (TextView) findViewById(R.id.textViewPageZoomValue);
		fontSizeValueText = (TextView) findViewById(R.id.textViewFontSizeValue);
		pageZoomSeekBar = (SeekBar) findViewById(R.id.seekBarPageZoom);
		fontSizeSeekBar = (SeekBar) findViewById(R.id.seekBarFontSize);
		buttonsZoomCheck = (CheckBox) findViewById(R.id.checkButtonsZoom);
		
		themeSpinner = (Spinner) findViewById(R.id.spinnerTheme);

		
		// Defaults used when an option is missing or not a number.
		int fullZoom = 10; int fontSize = 13;

		EntryStore.init( this );
		try {
			// If font_size parses but full_zoom fails, fontSize keeps the parsed value and
			// fullZoom stays 10.
			fontSize = Integer.parseInt(EntryStore.getOption( "font_size", 13 + "" ));
			fullZoom = Integer.parseInt(EntryStore.getOption( "full_zoom", 10 + "" ));
		} catch ( Exception ex ) {
		}

		// Zoom is stored in tenths, so a stored 10 is shown as "100%" and sets the seek bar to 10.
		zoomValueText.setText(fullZoom*10 + "%");
		fontSizeValueText.setText("" + fontSize );
		pageZoomSeekBar.setProgress(fullZoom);
		fontSizeSeekBar.setProgress(fontSize);
		// Any value other than "1" leaves the box unchecked; a missing option counts as "1".
		buttonsZoomCheck.setChecked(EntryStore.getOption( "show_byns", "1" ).equals("1"));


		// Setting listeners
		pageZoomSeekBar.setOnSeekBarChangeListener(new OptionsFullZoomListener(this));
		fontSizeSeekBar.setOnSeekBarChangeListener(new OptionsFontSizeListener(this));
		buttonsZoomCheck.setOnCheckedChangeListener(new OptionsShowBynsListener(this));

		// set spinner
		EntryStore.init( this );
		
		OptionsThemeListener listener = new OptionsThemeListener(this);
		// The label order must match the theme numbers, since the current theme index is used
		// directly as the selected position.
		EntryStore.setupSpinner( themeSpinner, this,
				new String[] {"Тёмная", "Светлая"}, theme, listener, theme );
		
	}
}

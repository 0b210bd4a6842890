/*
 * Ties the font size SeekBar to its label and to stored options: the label follows every progress
 * change, while "font_size" is saved through EntryStore only when the user releases the bar.
 */
package com.dalsanor.psyhosophy.activities;

import android.widget.SeekBar;
import com.dalsanor.psyhosophy.EntryStore;

/**
 * Слушатель для SeekBar размера шрифта.
 */

final class OptionsFontSizeListener implements SeekBar.OnSeekBarChangeListener
   {
	
	private A_Options options;
	
	OptionsFontSizeListener(A_Options host)
	{
		this.options = host;
	}
	
	@Override
	public final void onProgressChanged(SeekBar arg0, int arg1, boolean arg2)
	{
		// Shows the raw progress, so progress 14 displays "14".
		options.fontSizeValueText.setText("" + arg1);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar arg0)
	{
	}

	@Override
	public final void onStopTrackingTouch(SeekBar arg0)
	{
		// Stored as a decimal string.
		EntryStore.setOption("font_size", "" + arg0.getProgress());
	}
	
   }

/*
 * Ties the zoom SeekBar to its label and to stored options: the label shows ten times the progress
 * as a percent, and "full_zoom" is saved through EntryStore only on release.
 */
package com.dalsanor.psyhosophy.activities;

import android.widget.SeekBar;
import com.dalsanor.psyhosophy.EntryStore;

/**
 * Слушатель для SeekBar уровня масштабирования.
 */

final class OptionsFullZoomListener implements SeekBar.OnSeekBarChangeListener
   {
	
	private A_Options options;
	
	OptionsFullZoomListener(A_Options host)
	{
		this.options = host;
	}
	
	@Override
	public final void onProgressChanged(SeekBar arg0, int arg1, boolean arg2)
	{
		// Progress 12 shows "120%", but the raw 12 is what gets stored.
		options.zoomValueText.setText(10 * arg1 + "%");
	}

	@Override
	public final void onStartTrackingTouch(SeekBar arg0)
	{
	}

	@Override
	public final void onStopTrackingTouch(SeekBar arg0)
	{
		EntryStore.setOption("full_zoom", "" + arg0.getProgress());
	}
	
   }

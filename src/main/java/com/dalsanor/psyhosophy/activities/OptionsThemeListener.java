/*
 * Stores the selected theme spinner position as the "theme_num" option in EntryStore on each
 * selection; the host argument is not kept.
 */
package com.dalsanor.psyhosophy.activities;

import android.view.View;
import android.widget.AdapterView;
import com.dalsanor.psyhosophy.EntryStore;

/**
 * Слушатель для спиннера с темами.
 */

final class OptionsThemeListener implements AdapterView.OnItemSelectedListener
{
	
	OptionsThemeListener(A_Options host)
	{
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
	{
		// Position 2 is saved as the string "2".
		EntryStore.setOption("theme_num", "" + position);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0)
	{
	}
	
}

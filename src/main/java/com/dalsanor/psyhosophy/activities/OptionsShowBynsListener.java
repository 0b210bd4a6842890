/*
 * Saves the checkbox state to the "show_byns" option through EntryStore, as "1" when checked and
 * "0" when not; the host argument is not kept.
 */
package com.dalsanor.psyhosophy.activities;

import android.widget.CompoundButton;
import com.dalsanor.psyhosophy.EntryStore;

/**
 * Слушатель для CheckBox опции "show_byns".
 */

final class OptionsShowBynsListener implements CompoundButton.OnCheckedChangeListener
{
	
	OptionsShowBynsListener(A_Options host)
	{
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton arg0, boolean arg1)
	{
		EntryStore.setOption("show_byns", arg1 ? "1" : "0");
	}
}

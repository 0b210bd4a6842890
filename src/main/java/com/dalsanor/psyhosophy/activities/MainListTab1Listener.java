/*
 * Main-menu click handler that starts H_List with "1" in its "tab" extra; MainListTab2Listener
 * does the same with "2".
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

/**
 * Слушатель кнопки главного меню, открывающей список на вкладке "1".
 */

final class MainListTab1Listener implements View.OnClickListener
{
	
	private A_Main host;
	
	MainListTab1Listener(A_Main host)
	{
		this.host = host;
	}
	
	@Override
	public final void onClick(View v)
	{
		Intent intent1 = new Intent(host.getApplicationContext(), H_List.class);
		// The tab number is sent as a string, not an int.
		intent1.putExtra("tab", "1");
		host.startActivity(intent1);
	}
	
}

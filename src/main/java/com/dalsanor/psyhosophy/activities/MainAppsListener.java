/*
 * Main-menu click handler that starts the A_Apps activity from the host's application context,
 * passing no extras at all.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

/**
 * Открывает список приложений.
 */

final class MainAppsListener implements View.OnClickListener 
{
	
	private A_Main host;
	
	MainAppsListener(A_Main i_activity)
	{
		host = i_activity;
	}
	
	@Override
	public final void onClick(View v) 
	{
		Intent apps_intent = new Intent(host.getApplicationContext(), A_Apps.class);
		host.startActivity(apps_intent);
	}
}

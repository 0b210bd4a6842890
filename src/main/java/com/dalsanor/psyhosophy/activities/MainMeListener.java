/*
 * Main-menu click handler that starts the A_Me activity from the host's application context, with
 * no extras attached.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

/**
 * Обрабатывает нажатие кнопки открытия A_Me в главном меню.
 */

final class MainMeListener implements View.OnClickListener 
{
	
	private A_Main host;
	
	MainMeListener(A_Main host)
	{
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) 
	{
		Intent cont_intent = new Intent(host.getApplicationContext(), A_Me.class);
		host.startActivity(cont_intent);
	}
}

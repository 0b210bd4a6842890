package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

/**
 * Слушатель для обработки нажатия кнопочки "Опции" главного меню.
 */

final class MainOptionsListener implements View.OnClickListener 
{
	
	private A_Main host;
	
	MainOptionsListener(A_Main host)
	{
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) 
	{
		// вызвать настройки
		Intent opt_intent = new Intent(host.getApplicationContext(), A_Options.class);
		// Started with no extras.
		host.startActivity(opt_intent);
	}
}

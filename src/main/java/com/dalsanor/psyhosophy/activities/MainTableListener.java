package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

/**
 * Слушатель для обработки нажатия кнопочки "Таблица" главного меню.
 */

final class MainTableListener implements View.OnClickListener
{
	
	private A_Main host;
	
	MainTableListener(A_Main host)
	{
		this.host = host;
	}
	
	@Override
	public final void onClick(View v)
	{
		// вызвать активность с таблицей
		Intent rel_intent = new Intent(host.getApplicationContext(), A_Table.class);
		// Started with no extras.
		host.startActivity(rel_intent);
	}
	
}

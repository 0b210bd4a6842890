package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

/**
 * Обрабатывает нажатие кнопки меню теории в главном меню.
 */

final class MainTheoryMenuListener implements View.OnClickListener 
{
	
	private A_Main host;
	
	MainTheoryMenuListener(A_Main host)
	{
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) 
	{
		// вызвать менюшку оглавления
		Intent cont_intent = new Intent(host.getApplicationContext(), A_Theory_Menu.class);
		// Started without a "menu" extra, unlike the submenu launches made from
		// TheoryMenuItemListener.
		host.startActivity(cont_intent);
	}
}

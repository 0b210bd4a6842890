package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

import com.dalsanor.psyhosophy.Utils;

/**
 * Слушатель для кнопки-пункта меню теории.
 * Если пункт не активен - вызывает подменю с новыми кнопочками
 * Если пункт активен - вызывает страничку теории.
 */

final class TheoryMenuItemListener implements View.OnClickListener 
{
	
	private A_Theory_Menu menu;
	private boolean active;
	private String page;
	
	TheoryMenuItemListener(A_Theory_Menu host, boolean active, String page_num)
	{
		this.menu = host;
		this.active = active;
		this.page = page_num;
	}
	
	@Override
	public final void onClick(View v) 
	{
		// The same string is a page key when the item is active and a submenu name otherwise.
		if(active)
		{
			// вызвать страницу теории
			Intent page_intent = new Intent(menu.getApplicationContext(), A_Theory_Page.class);
			page_intent.putExtra("page", page);
			menu.startActivity(page_intent);
		}
		else
		{
			// A zero result from the check below makes the click do nothing. Otherwise a new menu
			// activity opens on top, with this name in "menu".
			// если есть такое подменю - отобразить
			if(Utils.getRawResourceId(menu.getApplicationContext(), page) != 0)
			{
				Intent menu_intent = new Intent(menu.getApplicationContext(), A_Theory_Menu.class);
				menu_intent.putExtra("menu", page);
				menu.startActivity(menu_intent);
			}
		}
	}
}

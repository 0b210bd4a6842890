package com.dalsanor.psyhosophy.activities;

import android.support.v4.a.D;
import android.support.v7.app.ActionBar.Tab;
import android.support.v7.app.ActionBar.TabListener;

/**
 * Слушатель для нажатий на вкладки типирования.
 */

final class TypingTabListener implements TabListener
{
	
	private H_Typing host;
	
	TypingTabListener(H_Typing host)
	{
		this.host = host;
	}
	
	@Override
	public final void onTabSelected(Tab tab, D ft) 
	{
		// Passes the tab position straight to the pager, the reverse of TypingPageChangeListener.
		// Both rely on tab N matching page N.
		host.pager.a(tab.getPosition());
	}

	@Override
	public final void onTabUnselected(Tab tab, D ft)
	{
	}

	@Override
	public final void onTabReselected(Tab tab, D ft) 
	{
	}
	
}

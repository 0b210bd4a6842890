/*
 * Moves the testing screen's pager to the page matching a tapped action bar tab, the reverse of
 * TestingPageChangeListener; unselect and reselect events do nothing.
 */
package com.dalsanor.psyhosophy.activities;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar.Tab;
import android.support.v7.app.ActionBar.TabListener;

/**
 * Слушатель для нажатий на вкладки тестирования.
 */

final class TestingTabListener implements TabListener
{
	
	private H_Testing host;
	
	TestingTabListener(H_Testing host)
	{
		this.host = host;
	}
	
	@Override
	public final void onTabSelected(Tab tab, FragmentTransaction ft) 
	{
		// The tab position is used directly as the page index, so tab order must match the
		// adapter's page order.
		host.pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public final void onTabUnselected(Tab tab, FragmentTransaction ft)
	{
	}

	@Override
	public final void onTabReselected(Tab tab, FragmentTransaction ft) 
	{
	}
	
}

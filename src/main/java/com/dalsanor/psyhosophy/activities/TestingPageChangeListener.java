/*
 * Keeps the testing screen's action bar tabs in step with its pager: when a swipe selects a page,
 * the tab at that position is selected on H_Testing.actionBar.
 */
package com.dalsanor.psyhosophy.activities;

/**
 * Слушатель для перелистывания страниц вкладок тестирования.
 */

final class TestingPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener 
{
	
	private H_Testing host;
	
	TestingPageChangeListener(H_Testing host)
	{
		super();
		this.host = host;
	}
	
    @Override
    public final void onPageSelected(int position) 
    {
    	// передать выбор 
        super.onPageSelected(position);
        // Pager positions and tab indexes must match one for one; TestingTabListener handles the
        // reverse.
        host.actionBar.setSelectedNavigationItem(position);
        
    }
}

/*
 * Keeps the list screen's action bar tabs in step with its pager: when a swipe selects a page, the
 * tab at the same position is selected on H_List.actionBar.
 */
package com.dalsanor.psyhosophy.activities;

/**
 * Слушатель для перелистывания страниц вкладок списка.
 */

final class ListPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener 
{
	
	private H_List host;
	
	ListPageChangeListener(H_List host)
	{
		super();
		this.host = host;
	}
	
    @Override
    public final void onPageSelected(int position) 
    {
    	// передать выбор 
        super.onPageSelected(position);
        // Pager positions and tab indexes must match one for one; ListTabListener handles the
        // opposite direction.
        host.actionBar.setSelectedNavigationItem(position);
        
    }
}

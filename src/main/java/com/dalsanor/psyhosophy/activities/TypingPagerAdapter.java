/*
 * Supplies the two fragments of the typing screen's pager: position 0 gets a new
 * TypingEditFragment and position 1 a new TypingResultFragment.
 */
package com.dalsanor.psyhosophy.activities;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Страничник для типирования.
 */

public final class TypingPagerAdapter extends FragmentPagerAdapter
{

    /**
     * The host is accepted but not kept; only the fragment manager reaches the base adapter.
     */
    public TypingPagerAdapter(H_Typing host, FragmentManager fm) 
    {
        super(fm);
    }
    
    @Override
    public final Fragment getItem(int i) 
    {
        Fragment fragment = null;
        switch (i) 
        {
        case 0:
            
            fragment = new TypingEditFragment();

            break;
        case 1:
        	
        	fragment = new TypingResultFragment();
        	
            break;
        
        }

        // Any position other than 0 or 1 yields null, which a count of 2 keeps the pager from ever
        // requesting.
        return fragment;
    }

    @Override
    public final int getCount()
    {
        // Two pages, matching the two tabs.
        return 2;
    }

}

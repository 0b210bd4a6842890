package com.dalsanor.psyhosophy.activities;

import android.support.v4.a.A;
import android.support.v4.a.k;
import android.support.v4.a.t;

/**
 * Страничник для списка.
 */

public final class ListPagerAdapter extends A
{

    public ListPagerAdapter(H_List host, t fm) 
    {
        super(fm);
    }
    
    @Override
    public final k a(int i) 
    {
        k fragment = null;
        // Only positions 0 and 1 have pages, and any other index returns null. A new fragment is
        // built on each call.
        switch (i) 
        {
        case 0:
            
            fragment = new ListEditFragment();

            break;
        case 1:
        	
        	fragment = new RelationsFragment();
        	
            break;
        
        }

        return fragment;
    }

}

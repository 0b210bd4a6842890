package com.dalsanor.psyhosophy.activities;

import android.support.v4.a.A;
import android.support.v4.a.k;
import android.support.v4.a.t;

/**
 * Страничник для типирования.
 */

public final class TypingPagerAdapter extends A
{

    public TypingPagerAdapter(H_Typing host, t fm) 
    {
        super(fm);
    }
    
    @Override
    public final k a(int i) 
    {
        k fragment = null;
        // Only positions 0 and 1 have pages, and any other index returns null.
        // TypingResultFragment also serves position 1 in TestingPagerAdapter.
        switch (i) 
        {
        case 0:
            
            fragment = new TypingEditFragment();

            break;
        case 1:
        	
        	fragment = new TypingResultFragment();
        	
            break;
        
        }

        return fragment;
    }

}

/*
 * Hosts two pager tabs, the acquaintance list and their relations. The fragments register
 * themselves in the static fields, and refreshFragments redraws whichever of them exist. It is
 * called on resume and after each save or delete.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dalsanor.psyhosophy.R;
import com.dalsanor.psyhosophy.Utils;

/**
 * Shows the list of acquaintances and their relations in two tabs.
 */

public class H_List extends ActionBarActivity {
    static H_List instance;
    ActionBar actionBar;
    ViewPager pager;
    private ListPagerAdapter pagerAdapter;
    /**
     * These are set by the fragments themselves when their views are created, so they stay null
     * until then.
     */
    static ListEditFragment listFragment;
    static RelationsFragment relationsFragment;
    int themeMode = 0;
    
    public static void refreshFragments() {
    	if (listFragment != null) {
    		listFragment.populateTable();
    	}
    	if (relationsFragment != null) {
    		relationsFragment.refreshRelations();
    	}
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
    	// theme mode
    	themeMode = Utils.getThemeNum(this);
    	Utils.applyTheme(this, themeMode);

    	super.onCreate(savedInstanceState);

        setContentView(R.layout.h_list);
        
        instance = this;
        // init fragment statics
        listFragment = null;
        relationsFragment = null;
        
        pagerAdapter = new ListPagerAdapter(this, getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);

        actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        ListPageChangeListener listener = new ListPageChangeListener(this);
        pager.setOnPageChangeListener(listener);

        ListTabListener tabListener = new ListTabListener(this);

        // Pages
        ActionBar.Tab tab = actionBar.newTab();
        tab.setText(R.string.title_t_list_edit);
        tab.setTabListener(tabListener);
        actionBar.addTab(tab);

        tab = actionBar.newTab();
        tab.setText(R.string.title_t_list_relations);
        tab.setTabListener(tabListener);
        actionBar.addTab(tab);
        // default tab
        int n = 1; 
         
        try {
        	Intent intent = getIntent();
        	n = Integer.parseInt(intent.getStringExtra("tab")); 
        }
        catch (Exception e) { /* do nothing */ }
        
        if (n == 2) {
        	// At this point tab holds the second tab, so "tab" = "2" opens the relations page.
        	actionBar.selectTab(tab);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.m_list, menu);
        return true;
    }    

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.i_add) {
            // add
        	ContactEditDialog dialog = new ContactEditDialog(instance, -1);
            dialog.show(); 
        }
        return super.onOptionsItemSelected(item);
    }
   
    @Override
    protected void onResume() {
        super.onResume();
    	// Redraws both tabs on return from other screens, such as the typing or theory pages.
    	H_List.refreshFragments();
    }

}

/*
 * Hosts two tabs, test answers and typing results, and acts as the ActivityHost stored in Utils.
 * The results fragment hands itself in through showFragment, and update then recomputes relations
 * from the four test scores and fills its table. onResume refreshes the test scores and runs
 * update.
 */
package com.dalsanor.psyhosophy.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.dalsanor.psyhosophy.ActivityHost;
import com.dalsanor.psyhosophy.R;
import com.dalsanor.psyhosophy.TypeRelations;
import com.dalsanor.psyhosophy.Utils;

/**
 * Shows the test answers and the typing results in two tabs.
 */
public class H_Testing extends ActionBarActivity implements ActivityHost {
    static H_Testing instance;
    ActionBar actionBar;
    ViewPager pager;
    private TestingPagerAdapter pagerAdapter;
    static TestFragment 	testFragment;
    /**
     * This stays null until showFragment is called, and update does nothing while it is null.
     */
    private static TypingResultFragment	resultsFragment;
    private static String			answersTabTitle = "Ответы Теста";
    int themeMode = 0;
    
	@Override
	public final void update() {
		if (resultsFragment != null) {
	        // Results for the letters F, L, V and E are computed from the stored test answers and
	        // passed in that order.
	        String[][] results = TypeRelations.computeRelationsFromFloats(
	        		A_Test_1.computeResults(instance, "F"),
	        		A_Test_1.computeResults(instance, "L"),
	                A_Test_1.computeResults(instance, "V"),
	                A_Test_1.computeResults(instance, "E")
	        );                
			resultsFragment.fillTable(results, 0);
		}
	}

	/**
     * Allows the fragments to pass data to this by reference.
     */
	@Override
	public final void showFragment(int nTabIndex, Fragment newFragment) {
		// The tab index is ignored, and any fragment that is not a TypingResultFragment makes this
		// cast throw.
		resultsFragment = (TypingResultFragment)newFragment;
	}

	@Override
	public final ActionBarActivity getActivity() {
		return this;
	}
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
    	// theme mode
    	themeMode = Utils.getThemeNum(this);
    	Utils.applyTheme(this, themeMode);

    	super.onCreate(savedInstanceState);

        setContentView(R.layout.h_testing);
        
        // Registering here lets other code reach update and showFragment through Utils.
        Utils.activityHost = this;
        
        instance = this;
        // init fragment statics
        testFragment = null;
        resultsFragment = null;
        
        pagerAdapter = new TestingPagerAdapter(this, getSupportFragmentManager());
        pager = (ViewPager)findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);

        actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        TestingPageChangeListener listener = new TestingPageChangeListener(this);
        pager.setOnPageChangeListener(listener);

        TestingTabListener tabListener = new TestingTabListener(this);

        // Tabs
        ActionBar.Tab tab;

        tab = actionBar.newTab();
        tab.setText(answersTabTitle);
        tab.setTabListener(tabListener);
        actionBar.addTab(tab);

        ActionBar.Tab tab_2 = actionBar.newTab();
        tab_2.setText(R.string.title_t_typing_results);
        tab_2.setTabListener(tabListener);
        actionBar.addTab(tab_2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
   
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // refresh score shows
        if (testFragment != null) {
        	testFragment.refreshScores();
        }
        update();
    }
}

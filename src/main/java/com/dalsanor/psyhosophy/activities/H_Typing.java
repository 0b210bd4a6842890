/*
 * Hosts the typing screen: a two-tab ViewPager with an edit tab that collects function-position
 * selections and a results tab that shows relations computed from them. The fragments register
 * through the static fields editFragment and resultsFragment, the latter via showFragment.
 * update() recomputes results only when both are present. The type id comes from the intent, and 0
 * means the user's own typing. Selections are saved on pause and on destroy.
 */
package com.dalsanor.psyhosophy.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.dalsanor.psyhosophy.ActivityHost;
import com.dalsanor.psyhosophy.EntryStore;
import com.dalsanor.psyhosophy.R;
import com.dalsanor.psyhosophy.TypeRelations;
import com.dalsanor.psyhosophy.Utils;

public class H_Typing extends ActionBarActivity implements ActivityHost {
	int themeId = 0;
	int typeId = 0;

	ActionBar actionBar;
	ViewPager pager;
	private TypingPagerAdapter pagerAdapter;

	static H_Typing instance;
	static TypingEditFragment editFragment;
	private static TypingResultFragment resultsFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		themeId=Utils.getThemeNum(this);
		Utils.applyTheme(this,themeId);
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.h_typing);
		Utils.activityHost=this;
		instance=this;
		// The static fragment references are cleared so that fragments left from an earlier
		// instance cannot feed update() before the new ones register.
		editFragment=null;
		resultsFragment=null;
		try{
			// A missing or non-numeric id extra throws, and the exception is swallowed, leaving
			// typeId at 0 and the title for the user's own typing. An id of "5" instead puts field
			// 0 of entry 5 into the title.
			typeId=Integer.parseInt(getIntent().getStringExtra("id"));
		} catch (Exception e) {};
		if (typeId==0) {
			this.setTitle("Типирование меня");
		} else {
			this.setTitle("Типирование: "+EntryStore.getEntry(typeId)[0]);
		}


		// Set up the ViewPager with the sections adapter.
		pagerAdapter=new TypingPagerAdapter(this, getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
		actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		TypingPageChangeListener listener = new TypingPageChangeListener(this);
		pager.setOnPageChangeListener(listener);
		
		TypingTabListener tabListener = new TypingTabListener(this);

		// Add 2 tabs, specifying the tab's text and TabListener
		ActionBar.Tab tab = actionBar.newTab();
		tab.setText(R.string.title_t_typing_edit);
		tab.setTabListener(tabListener);
		actionBar.addTab(tab);

		tab = actionBar.newTab();
		tab.setText(R.string.title_t_typing_results);
		tab.setTabListener(tabListener);
		actionBar.addTab(tab);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy() {
		if (editFragment!=null) {
			// Selections are saved on both pause and destroy, so edits persist when the screen is
			// left. saveAnswers itself does nothing when its selectedId is -1.
			editFragment.saveAnswers();
		};
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (editFragment!=null) {
			editFragment.saveAnswers();
		};
		super.onPause();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void update() {
		if ((editFragment!=null)&(resultsFragment!=null)) {
			// src holds four rows of four spinner positions in F, L, V, E order, and these become
			// the four arguments to computeRelations.
			int[][] src = editFragment.readSelections();
			String[][] res=TypeRelations.computeRelations(src[0],src[1],src[2],src[3],true);
			resultsFragment.fillTable(res, typeId);
		}
	}

	@Override
	public final void showFragment(int tag, android.support.v4.app.Fragment fragment) {
		// Only the results fragment is recorded here. The tag is not read, and the cast assumes
		// the fragment passed in is a TypingResultFragment.
		resultsFragment=(TypingResultFragment)fragment;
	}

	@Override
	public final ActionBarActivity getActivity() {
		return this;
	}
}

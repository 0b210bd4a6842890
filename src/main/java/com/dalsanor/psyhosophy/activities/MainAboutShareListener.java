/*
 * Main-menu click handler that opens the theory page keyed "page_about" and also sends "share"
 * under the "menu" extra, so the page receives both keys in one intent.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

/**
 * Открывает страницу "о программе" с меню "share".
 */

final class MainAboutShareListener implements View.OnClickListener
{
	
	private A_Main host;
	
	MainAboutShareListener(A_Main host)
	{
		this.host = host;
	}
	
	@Override
	public final void onClick(View v)
	{
		Intent about_intent = new Intent(host.getApplicationContext(), A_Theory_Page.class);
		about_intent.putExtra("page", "page_about");
		about_intent.putExtra("menu", "share");
		host.startActivity(about_intent);
	}
	
}

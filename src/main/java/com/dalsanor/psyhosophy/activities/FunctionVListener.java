/*
 * Click handler that opens the theory page keyed "page_function_v". The intent's context is the
 * static TypingEditFragment.activity_complex, so that field must be set before any click, and the
 * host fragment starts the activity.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

/**
 * Слушатель для перехода на страницу описания информационных функций. 
 */

final class FunctionVListener implements View.OnClickListener
{
	
	private TypingEditFragment host;
	
	FunctionVListener(TypingEditFragment host)
	{
		this.host = host;
	}
	
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(TypingEditFragment.activity_complex, A_Theory_Page.class);
		intent.putExtra("page", "page_function_v");
		host.startActivity(intent);
	}
	
}

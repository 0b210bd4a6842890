/*
 * On a click, the kept A_Apps host starts an ACTION_VIEW intent for the fixed web address of the
 * other app's page in a second store.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Открывает страницу приложения «Метро» в магазине iOS.
 */

final class AppMetroIosListener implements View.OnClickListener 
{
	
	private A_Apps host;
	
	AppMetroIosListener(A_Apps i_activity)
	{
		host = i_activity;
	}
	
	@Override
	public final void onClick(View v) 
	{
		host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/ios/metro")));
	}
}

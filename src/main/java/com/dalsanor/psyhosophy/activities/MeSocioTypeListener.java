/*
 * Opens the theory page for the type chosen in A_Me's socioSpinner, naming the page directly by
 * the spinner position.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

/**
 * Слушатель кнопки открытия страницы о соционическом типе.
 */

final class MeSocioTypeListener implements View.OnClickListener
{
	
	private A_Me host;
	
	MeSocioTypeListener(A_Me host)
	{
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) 
	{
		int type = host.socioSpinner.getSelectedItemPosition();
		// Position 0 opens nothing; any other position is appended as is, so position 5 opens
		// "page_socio_type_5".
		if(type > 0)
		{
			// открыть страницу теории
			Intent intent = new Intent(host.getApplicationContext(), A_Theory_Page.class);
			intent.putExtra("page", "page_socio_type_" + type);
			host.startActivity(intent);
		}
	}
}

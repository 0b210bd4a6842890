/*
 * Opens the theory page for the type chosen in A_Me's typeSpinner, turning the spinner position
 * into a type code through TypeRelations.getTypeCodes().
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;
import com.dalsanor.psyhosophy.TypeRelations;

/**
 * Слушатель кнопки открытия страницы о выбранном типе.
 */

final class MeTypeListener implements View.OnClickListener
{
	
	private A_Me host;
	
	MeTypeListener(A_Me host)
	{
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) 
	{
		int type = host.typeSpinner.getSelectedItemPosition();
		// Position 0 does nothing; otherwise the position indexes the code array directly, so
		// spinner order must match that array's order.
		if(type > 0)
		{
			// открыть страницу теории
			Intent intent = new Intent(host.getApplicationContext(), A_Theory_Page.class);
			intent.putExtra("page", "page_type_" + TypeRelations.getTypeCodes()[type]);
			host.startActivity(intent);
		}
	}
}

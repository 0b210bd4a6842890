/*
 * Click handler bound to one relation number that opens the theory page "page_socio_relations_"
 * plus that number, using A_Table's activity field as context.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

/**
 * Открывает страницу теории об отношениях с заданным номером.
 */

final class TableRelationsListener implements View.OnClickListener 
{
	
	private A_Table table;
	private int page;
	
	TableRelationsListener(A_Table host, int page_num)
	{
		this.table = host;
		this.page = page_num;
	}
	
	@Override
	public final void onClick(View v) 
	{
		// A number of 0 or less makes the click do nothing; 3 opens "page_socio_relations_3".
		if(page > 0)
		{
			Intent cont_intent = new Intent(table.activity, A_Theory_Page.class);
			cont_intent.putExtra("page", "page_socio_relations_" + page);
			table.startActivity(cont_intent);
		}
	}
}

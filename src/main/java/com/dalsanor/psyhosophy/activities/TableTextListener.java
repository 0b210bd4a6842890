package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

/**
 * Открывает страницу теории с заданным текстом.
 */

final class TableTextListener implements View.OnClickListener 
{
	
	private A_Table table;
	private int type1Index, type2Index;
	private String text;
	
	TableTextListener(A_Table host, int type1Index, int type2Index, String text)
	{
		this.table = host;
		this.type1Index = type1Index;
		this.type2Index = type2Index;
		this.text = text;
	}
	
	@Override
	public final void onClick(View v) 
	{
		// Both type indexes must be positive for the page to open, yet only the text is sent. The
		// indexes act only as the gate.
		if(type1Index > 0 && type2Index > 0)
		{
			Intent cont_intent = new Intent(table.activity, A_Theory_Page.class);
			cont_intent.putExtra("text", text);
			table.startActivity(cont_intent);
		}
	}
}

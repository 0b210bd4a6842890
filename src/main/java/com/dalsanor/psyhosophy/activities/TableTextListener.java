package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

/**
 * Открывает страницу теории с заданным текстом.
 */

final class TableTextListener implements View.OnClickListener 
{
	
	private A_Table table;
	private int section, lesson;
	private String text;
	
	TableTextListener(A_Table host, int section, int lesson, String text)
	{
		this.table = host;
		this.section = section;
		this.lesson = lesson;
		this.text = text;
	}
	
	@Override
	public final void onClick(View v) 
	{
		// Both numbers must be positive for the page to open, yet only the text is sent. Section
		// and lesson act only as the gate.
		if(section > 0 && lesson > 0)
		{
			Intent cont_intent = new Intent(table.activity, A_Theory_Page.class);
			cont_intent.putExtra("text", text);
			table.startActivity(cont_intent);
		}
	}
}

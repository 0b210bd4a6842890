package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

/**
 * слушатель для кнопки с названием типа результата.
 * Переходит на страницу теории об этом типе.
 */

final class TypeButtonListener implements View.OnClickListener
{
	
	private TypingResultFragment owner;
	private String[][] rows;
	private int position;
	
	TypeButtonListener(TypingResultFragment owner, String[][] rows, int position)
	{
		this.owner = owner;
		this.rows = rows;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(TypingResultFragment.controller.getActivity(), A_Theory_Page.class);
		// The key is "page_type_" plus the row's type code, read when clicked rather than when the
		// listener is made.
		intent.putExtra("page", "page_type_" + rows[position][0]);
		owner.startActivity(intent);
	}
}

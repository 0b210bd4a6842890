package com.dalsanor.psyhosophy.activities;

import android.view.View;
import com.dalsanor.psyhosophy.EntryStore;

/**
 * Слушатель кнопки сохранения результата.
 * Обновляет сохранённую запись анкеты.
 */

final class SaveResultListener implements View.OnClickListener
{
	
	private int rowIndex, level;
	
	SaveResultListener(TypingResultFragment owner, int rowIndex, int level)
	{
		this.rowIndex = rowIndex;
		this.level = level;
	}
	
	@Override
	public final void onClick(View v)
	{
		// сохранённые данные анкеты
		String[] entry = EntryStore.getEntry(rowIndex);
		// A value that is missing or not a number falls back to 0 instead of stopping the save.
		int points = 0;
		try
		{
			points = Integer.parseInt(entry[3]);
		}
		catch(Exception E)
		{
		}
		int age = 0;
		try
		{
			age = Integer.parseInt(entry[1]);
		}
		catch(Exception E){}
		// обновляем запись
		EntryStore.init(TypingResultFragment.controller.getActivity());
		// Fields 0 and 2 are written back as read. Only level is replaced, by the chosen type
		// number.
		EntryStore.saveEntry(rowIndex, entry[0], age, entry[2], points, level);
	}
}

package com.dalsanor.psyhosophy.activities;

import android.view.View;
import com.dalsanor.psyhosophy.EntryStore;

/**
 * Слушатель кнопки сохранения результата.
 * Обновляет сохранённую запись анкеты.
 */

final class SaveResultListener implements View.OnClickListener
{
	
	private int entryId, typeIndex;
	
	SaveResultListener(TypingResultFragment owner, int entryId, int typeIndex)
	{
		this.entryId = entryId;
		this.typeIndex = typeIndex;
	}
	
	@Override
	public final void onClick(View v)
	{
		// сохранённые данные анкеты
		String[] entry = EntryStore.getEntry(entryId);
		// A value that is missing or not a number falls back to 0 instead of stopping the save.
		int socio = 0;
		try
		{
			socio = Integer.parseInt(entry[3]);
		}
		catch(Exception E)
		{
		}
		int gender = 0;
		try
		{
			gender = Integer.parseInt(entry[1]);
		}
		catch(Exception E){}
		// обновляем запись
		EntryStore.init(TypingResultFragment.controller.getActivity());
		// Fields 0 and 2 are written back as read. Only the type index is replaced, by the chosen
		// type number.
		EntryStore.saveEntry(entryId, entry[0], gender, entry[2], socio, typeIndex);
	}
}

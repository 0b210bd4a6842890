package com.dalsanor.psyhosophy.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Слушатель выбора в списке фрагмента типирования.
 * При выборе обновляет результат.
 */

final class TypeSpinnerListener implements AdapterView.OnItemSelectedListener
{
	
	TypeSpinnerListener(TypingEditFragment host)
	{
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		// The host argument is not kept. Every selection reaches the typing screen through the static
		// TypingEditFragment.activity_complex, which must already be set.
		TypingEditFragment.activity_complex.update();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0)
	{
	}
	
}

/*
 * Asks the A_Table host to recompute its results whenever the spinner selection changes, whatever
 * item was picked; clearing the selection does nothing.
 */
package com.dalsanor.psyhosophy.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Слушатель для спиннера таблицы: при выборе обновляет результаты.
 */

final class TableSpinnerListener implements AdapterView.OnItemSelectedListener
{
	
	private A_Table table;
	
	TableSpinnerListener(A_Table host)
	{
		this.table = host;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		// The chosen position is not passed on.
		table.updateResults();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0)
	{
	}
	
}

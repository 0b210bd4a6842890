/*
 * Finish button handler: saves the test answers through A_Test_1, then closes its activity.
 */
package com.dalsanor.psyhosophy.activities;

import android.view.View;

/**
 * Слушатель кнопки завершения тестирования.
 */

final class Test1FinishListener implements View.OnClickListener
{
	private A_Test_1 test;
	
	Test1FinishListener(A_Test_1 host)
	{
		this.test = host;
	}
	
	@Override
	public final void onClick(View v) 
	{
		// Saving runs before finish, while the screen is still open.
		test.saveAnswers();
		// закрыть активность
		test.activity.finish();
	}
}

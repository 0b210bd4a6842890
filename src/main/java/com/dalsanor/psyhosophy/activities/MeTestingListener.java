/*
 * Click handler on the A_Me screen that starts H_Testing from the host's application context, with
 * no extras attached.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

/**
 * Слушатель кнопки перехода к тестированию.
 */

final class MeTestingListener implements View.OnClickListener
{
	
	private A_Me host;
	
	MeTestingListener(A_Me host)
	{
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) 
	{
		Intent intent = new Intent(host.getApplicationContext(), H_Testing.class);
		host.startActivity(intent);
	}
}

/*
 * Click handler on the A_Me screen that starts H_Typing with "0" in its "id" extra.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

/**
 * Слушатель кнопки перехода к типированию.
 */

final class MeTypingListener implements View.OnClickListener
{
	
	private A_Me host;
	
	MeTypingListener(A_Me host)
	{
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) 
	{
		Intent intent = new Intent(host.getApplicationContext(), H_Typing.class);
		// The id is passed as a string, not an int.
		intent.putExtra("id", "0");
		host.startActivity(intent);
	}
}

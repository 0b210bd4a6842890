/*
 * Click listener that closes the activity held by the given page's instance field.
 */
package com.dalsanor.psyhosophy.activities;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
	private A_Theory_Page page;

	FinishOnClickListener( A_Theory_Page page ) {
		this.page = page;	
	}
	
	@Override
	public final void onClick(View v) {
		page.instance.finish();
	}
}

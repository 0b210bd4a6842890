/*
 * Opens H_Typing for the list entry with this id.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class TypingClickListener implements OnClickListener {
	private int	id;

	TypingClickListener(ListEditFragment fragment, int id) {
		this.id = id;
	}

	@Override
	public final void onClick(View v) {
        Intent intent = new Intent(ListEditFragment.activity, H_Typing.class);
        // The id is passed as a string extra.
        intent.putExtra("id", id + "");
        ListEditFragment.activity.startActivity(intent);
    }
}

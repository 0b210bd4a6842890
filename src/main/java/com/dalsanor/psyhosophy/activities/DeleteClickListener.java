/*
 * Deletes entry id from EntryStore, refreshes both H_List tabs and closes the dialog.
 */
package com.dalsanor.psyhosophy.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.dalsanor.psyhosophy.EntryStore;

final class DeleteClickListener implements OnClickListener {
	private ContactEditDialog	dialog;
	private H_List			listActivity;
	private int					id;
	
	DeleteClickListener(ContactEditDialog dialog, H_List listActivity, int id) {
		this.dialog = dialog;
		this.listActivity = listActivity;
		this.id = id;
	}
	
    @Override
    public final void onClick(View v) {
        EntryStore.init(listActivity);
        EntryStore.removeEntry(id);
        H_List.refreshFragments();
		dialog.cancel();
    }
}

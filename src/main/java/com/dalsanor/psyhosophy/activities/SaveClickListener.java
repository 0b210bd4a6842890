/*
 * Saves the dialog's fields to EntryStore, then refreshes both H_List tabs and closes the dialog.
 */
package com.dalsanor.psyhosophy.activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalsanor.psyhosophy.EntryStore;

final class SaveClickListener implements OnClickListener {
	private ContactEditDialog	dialog;
	private H_List			listActivity;
	private int					id;
	private EditText			nameField;
    private Spinner				genderSpinner;
    private EditText	 		ageField;
    private Spinner				socioSpinner;
    private Spinner				typeSpinner;
    
    SaveClickListener(ContactEditDialog dialog, H_List listActivity, int id,
            EditText nameField, Spinner genderSpinner, EditText ageField, Spinner socioSpinner, Spinner typeSpinner) {
		this.dialog = dialog;
		this.listActivity = listActivity;
		this.id = id;
		this.nameField = nameField;
        this.genderSpinner = genderSpinner;
        this.ageField = ageField;
        this.socioSpinner = socioSpinner;
        this.typeSpinner = typeSpinner;
    }
    
    @Override
    public final void onClick(View v) {
        EntryStore.init(listActivity);
        // existing entry: update, otherwise add new
        if (id > 0) {
        	EntryStore.saveEntry(id, nameField.getText().toString(), genderSpinner.getSelectedItemPosition(), ageField.getText().toString(), 
        			socioSpinner.getSelectedItemPosition(), typeSpinner.getSelectedItemPosition());
        } else {
        	EntryStore.addEntry(nameField.getText().toString(), genderSpinner.getSelectedItemPosition(), ageField.getText().toString(), 
    				socioSpinner.getSelectedItemPosition(), typeSpinner.getSelectedItemPosition());
        }
        H_List.refreshFragments();
		dialog.cancel();
    }
}

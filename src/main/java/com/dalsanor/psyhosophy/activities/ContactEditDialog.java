/*
 * Dialog for adding a new acquaintance, or editing one when id is positive. In edit mode it fills
 * the fields from EntryStore.getEntry and wires up a DeleteClickListener. Otherwise it drops the
 * first view of the delete button's row. In both modes the age and gender rows are emptied, and
 * saving is handed to SaveClickListener with the same views.
 */
package com.dalsanor.psyhosophy.activities;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;

import com.dalsanor.psyhosophy.EntryStore;
import com.dalsanor.psyhosophy.R;
import com.dalsanor.psyhosophy.TypeRelations;
import com.dalsanor.psyhosophy.Utils;

public final class ContactEditDialog extends Dialog {

	public ContactEditDialog(final H_List listActivity, int id) {
		super(listActivity, R.style.AppThemeDialog);
		Utils.getThemeNum(listActivity);

		setContentView(R.layout.d_list_edit);
		this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setTitle("Новый знакомый");
		setCancelable(true);
		
		EditText  editName = (EditText)findViewById(R.id.editName);
		Spinner   spinnerMale = (Spinner)findViewById(R.id.spinnerMale);
		EditText  editAge = (EditText)findViewById(R.id.editAge);
		Spinner   spinnerSocio = (Spinner)findViewById(R.id.spinnerSocio);
		Spinner   spinnerType = (Spinner)findViewById(R.id.spinnerType);
		Button    buttonAdd = (Button)findViewById(R.id.buttonAdd);
		Button    buttonDelete = (Button)findViewById(R.id.buttonDelete);
		// init spinners
		EntryStore.setupSpinner(spinnerMale, listActivity, new String[] {"Мужской", "Женский"}, 0, null, listActivity.themeMode);
		EntryStore.setupSpinner(spinnerSocio, listActivity, Utils.getCharacterNames(), 0, null, 0);
		EntryStore.setupSpinner(spinnerType, listActivity, TypeRelations.getAllTypeNames(), 0, null, 0);
		
		// The entry fields are read in order: name, gender index, age, socio index, type index.
		if (id > 0) {
			buttonAdd.setText("Сохранить");
			setTitle("Изменить");
			EntryStore.init(listActivity);
			String[] profile = EntryStore.getEntry(id);
			
			// A bad number stops filling at that field, and the rest keep their defaults.
			try {
				editName.setText(profile[0]);
				spinnerMale.setSelection(Integer.parseInt(profile[1]));
				editAge.setText(profile[2]);
				int nSocio = Integer.parseInt(profile[3]);
				int nType  = Integer.parseInt(profile[4]);
                spinnerSocio.setSelection(nSocio);
                spinnerType.setSelection(nType);
			}
			catch (Exception e) {/* just do nothing */}
			// delete button init
			buttonDelete.setOnClickListener(new DeleteClickListener(this, listActivity, id));
		} else {
			TableRow row = (TableRow) buttonDelete.getParent();

			// For a new entry there is nothing to delete, so the first view of the delete button's
			// row is removed.
			row.removeViewAt(0);
		}
		((TableRow)editAge.getParent()).removeAllViews();
		((TableRow)spinnerMale.getParent()).removeAllViews();
		
		buttonAdd.setOnClickListener(new SaveClickListener(
				this, listActivity, id, editName, spinnerMale, editAge, spinnerSocio, spinnerType));
	}

}

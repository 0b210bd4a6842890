/*
 * Shows typing results as a table with one row per result: a button with the type name that opens
 * its theory page, the value in bold, and a save button that writes that type into the stored
 * entry. The static controller is taken from Utils.activityHost in the constructor and shared with
 * TypeButtonListener and SaveResultListener, which read it as TypingResultFragment.controller. On
 * view creation the fragment registers itself with the controller as fragment 2 and calls update.
 * fillTable works only after onCreateView has set resultTable.
 */
package com.dalsanor.psyhosophy.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.dalsanor.psyhosophy.ActivityHost;
import com.dalsanor.psyhosophy.R;
import com.dalsanor.psyhosophy.TypeRelations;
import com.dalsanor.psyhosophy.Utils;

/**
 * Фрагмент с результатом соционического типирования.
 */

public final class TypingResultFragment extends Fragment
{
	
	// программа
	static ActivityHost controller;
	// таблица результатов
	private TableLayout resultTable;
	
	// конструктор
	public TypingResultFragment()
	{
		// Every new instance overwrites the static controller with the current Utils.activityHost,
		// so the listeners see the host current when the latest fragment was built.
		controller = Utils.activityHost;
		// id фрагмента
		Bundle bundle = new Bundle();
		bundle.putInt("section_number", 2);
    }
	
	// инициализация фрагмента
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.t_typing_result, container, false);
        
        // таблица
        resultTable = (TableLayout)rootView.findViewById(R.id.tableResult);
        // показать фрагмент    
        controller.showFragment(2, this);
        // обновить результат
        controller.update();
        
        return rootView;
        
        
    }
	
	/**
	 * Заполнить таблицу результатов
	 * @param rows список строк результата
	 */
	public final void fillTable(String[][] rows, int id)
	{
		// очистить таблицу
		resultTable.removeAllViews();
		// Old rows are always removed first, and a null array leaves the table empty. Each row
		// holds the type code at index 0 and the shown value at index 1.
		if(rows != null)
		{
			for(int i = 0; i < rows.length; i++)
			{
				// строка таблицы
				TableRow tableRow = new TableRow(controller.getActivity());
				// Rows are built in code for each result, using the controller's activity as
				// context.
				tableRow.setLayoutParams(new TableLayout.LayoutParams(
						TableLayout.LayoutParams.WRAP_CONTENT,
						TableLayout.LayoutParams.WRAP_CONTENT));
				tableRow.setBaselineAligned(false);
				// кнопка с названием типа
				Button typeButton = new Button(controller.getActivity());
				// The type code is turned into a display name by TypeRelations.
				typeButton.setText(TypeRelations.getTypeName(rows[i][0]));
				// Width 0 with weights 3 and 2 splits the space left after the save button 3:2
				// between name and value; 500 px spare gives 300 and 200.
				typeButton.setLayoutParams(new TableRow.LayoutParams(0,
						TableRow.LayoutParams.MATCH_PARENT, 3.0f));
				typeButton.setGravity(Gravity.CENTER_VERTICAL);
				// The listener keeps the whole rows array and this index, and reads rows[i][0]
				// again on click to build "page_type_" plus that code.
				typeButton.setOnClickListener(new TypeButtonListener(this, rows, i));
				// число
				TextView valueText = new TextView(controller.getActivity());
				// Column 1 is shown as given, without parsing.
				valueText.setText(rows[i][1]);
				valueText.setTypeface(null, Typeface.BOLD);
				// The size is in scaled pixels, the default unit of setTextSize.
				valueText.setTextSize(22);
				valueText.setGravity(Gravity.CENTER_VERTICAL);
				valueText.setLayoutParams(new TableRow.LayoutParams(0,
						TableRow.LayoutParams.MATCH_PARENT, 2.0f));
				// номер типа
				int typeNum = TypeRelations.getTypeIndex(rows[i][0]);
				// кнопка сохранения
				Button saveButton = new Button(controller.getActivity());
				// Empty text leaves only the save icon, drawn at the left.
				saveButton.setText("");
				saveButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
						R.drawable.ic_menu_save), null, null, null);
				// Wrap-content width with no weight, so the save button takes its natural size
				// first and the two weighted views share the rest.
				saveButton.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
						TableRow.LayoutParams.MATCH_PARENT));
				saveButton.setGravity(Gravity.CENTER_VERTICAL);
				// id and typeNum become the entry id and the type index in SaveResultListener.
				saveButton.setOnClickListener(new SaveResultListener(this, id, typeNum));
				// Views are added in name, value, save order, which fixes their columns.
				tableRow.addView(typeButton);
				tableRow.addView(valueText);
				tableRow.addView(saveButton);
				resultTable.addView(tableRow);
				
			}
		}
	}

	
}

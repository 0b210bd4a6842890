/*
 * List tab of H_List. Each time populateTable runs, it rebuilds one table row per EntryStore
 * entry. Each row holds a name button that opens typing, a socio button and a type button that
 * open theory pages, and a settings button. Clicks go to small listener classes that use the
 * static activity field.
 */
package com.dalsanor.psyhosophy.activities;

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

import com.dalsanor.psyhosophy.EntryStore;
import com.dalsanor.psyhosophy.R;
import com.dalsanor.psyhosophy.TypeRelations;
import com.dalsanor.psyhosophy.Utils;

import java.util.regex.Pattern;

public final class ListEditFragment extends Fragment {
    private TableLayout tableLayout;
    /**
     * Taken from H_List.instance when the fragment is built; the click listeners start activities
     * through it.
     */
    static H_List activity;
    
    public ListEditFragment() {
    	activity = H_List.instance;
    	new Bundle().putInt("section_number", 1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.t_list_edit, container, false);
        tableLayout = (TableLayout)rootView.findViewById(R.id.tableList);
        
        // Registering must come after tableLayout is set, because refreshFragments calls
        // populateTable straight away.
        H_List.listFragment = this;
        H_List.refreshFragments();
        
        return rootView;
    }
    
	public final void populateTable() {
        EntryStore.init(activity);
        // The table is cleared first, so each call fully redraws it instead of appending.
        tableLayout.removeAllViews();
		String[][] profiles = EntryStore.getEntries();
		
		for (int i = 0; i < profiles.length; i++) {
            TableRow row = new TableRow(activity);
            row.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setBaselineAligned(false);
			int id = 0;
			int nSocio = 0;
			int nType = 0;
		    
		    try {
		        // Entry columns are 0 id, 1 name, 4 socio and 5 type. A bad number leaves that
		        // value and the later ones at 0.
		        id    = Integer.parseInt(profiles[i][0]);
		        nSocio   = Integer.parseInt(profiles[i][4]);
	            nType    = Integer.parseInt(profiles[i][5]);
		    }
		    catch (Exception e) { /* do nothing */ }

		    Button	b = new Button(activity);
			// Spaces become line breaks, so "Anna Maria" shows on two lines.
			b.setText(profiles[i][1].replaceAll(Pattern.quote(" "), "\n"));
            b.setTextSize(16f);
			// Width 0 with weight 1 splits the row evenly between the text columns.
			b.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

			b.setGravity(Gravity.CENTER_VERTICAL);
		    // on click
		    b.setOnClickListener(new TypingClickListener(this, id));
		    
	        row.addView(b);
	        
            // A socio index of 0 means none is set, so the name at index 0 is shown as plain text
            // with no link.
            if (nSocio > 0) {
                b = new Button(activity);
                b.setText(Utils.getCharacterNames()[nSocio]);
                b.setTextSize(16f);
                b.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

                b.setGravity(Gravity.CENTER_VERTICAL);
                // on click
                b.setOnClickListener(new TheoryClickListener(this, nSocio));
                 
                row.addView(b);
            } else {
                    TextView text = new TextView(activity);
                    text.setText(Utils.getCharacterNames()[nSocio]);
                    text.setTextSize(16f);
                    text.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

                    text.setGravity(Gravity.CENTER_VERTICAL);
                     
                    row.addView(text);
            }            	

            // The same rule applies to the type: 0 shows plain text, and any other value gets a
            // button.
            if (nType > 0) {
                b = new Button(activity);
                b.setText(TypeRelations.getAllTypeNames()[nType]);
                b.setTextSize(16f);
                b.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

                b.setGravity(Gravity.CENTER_VERTICAL);
                // on click
                b.setOnClickListener(new PageTypeClickListener(this, nType));
                
                row.addView(b);
            } else {
                    TextView text = new TextView(activity);
                    text.setText(TypeRelations.getAllTypeNames()[nType]);
                    text.setTextSize(16f);
                    text.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

                    text.setGravity(Gravity.CENTER_VERTICAL);
                     
                    row.addView(text);
            }            	
            
            b = new Button(activity);
            b.setText("");
            b.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_sysbar_quicksettings), null, null, null);
            // The settings button only wraps its icon, and the weighted columns share the rest of
            // the row.
            b.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

            b.setGravity(Gravity.CENTER_VERTICAL);
            // on click
            b.setOnClickListener(new TypeInfoClickListener(this, id));
			row.addView(b);

            tableLayout.addView(row);
		}
	}
}

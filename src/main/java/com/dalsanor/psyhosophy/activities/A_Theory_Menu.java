/*
 * Builds a menu screen from a raw text resource named by the "menu" extra, or "menu" when the
 * extra is absent or empty. The first line becomes the title. Each later line begins with a
 * category word and a space, and the rest of the line is its label. Lines starting with "text"
 * become headings, and all others become buttons whose listener gets the category and whether it
 * starts with "page_".
 */
package com.dalsanor.psyhosophy.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.regex.Pattern;

import com.dalsanor.psyhosophy.R;
import com.dalsanor.psyhosophy.Utils;

public class A_Theory_Menu extends ActionBarActivity {
	private TableLayout menuTable;
	
	private int themeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		themeId = Utils.getThemeNum(this);
		Utils.applyTheme(this, themeId);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_theory_menu);

		menuTable = (TableLayout) findViewById(R.id.tableMenu) ;

		// Подгрузка меню
		String theorySubmenu = getIntent().getStringExtra("menu");
		if ( theorySubmenu == null || theorySubmenu.length() == 0 )
			theorySubmenu = "menu";

		
		String[] lines = Utils.readRawLines(this, theorySubmenu);
		if ( lines != null && lines.length > 1 ) {
			for ( int i = 1; i < lines.length; i++ ) {
				// Lines that begin with a space and empty lines are skipped.
				if ( lines[i].startsWith(" ") || lines[i].equals("") )
					continue;
				
				// With no space in the line, indexOf gives -1, so the label is the whole line.
				String name = lines[i].substring(lines[i].indexOf(" ")+1);
				String[] parts = lines[i].split(Pattern.quote(" "));
				// For "page_intro Intro", cat is "page_intro" and itemIsPage is true.
				final String cat = parts[0];
				final boolean itemIsPage = cat.startsWith("page_");

				// add table row
				TableRow row = new TableRow(this);

				if ( cat.startsWith("text") ) {
					TextView header = new TextView(this);
					// The two-character sequence backslash-n in the resource becomes a real line
					// break.
					header.setText( name.replaceAll(Pattern.quote("\\n"), "\n") );
					// "text2" headings are drawn at size 14; any other "text" category uses size
					// 20.
					header.setTextSize( cat.startsWith("text2") ? 14 : 20 );
					row.addView(header);
				} else {
					Button btn = new Button(this);
					btn.setText( name.replaceAll(Pattern.quote("\\n"), "\n") );
					TheoryMenuItemListener listener = 
							new TheoryMenuItemListener(this, itemIsPage, cat);
					btn.setOnClickListener(listener);
					btn.setPadding(15, 5, 15, 5);
					row.addView(btn);
				}
				
				menuTable.addView(row);
			}
			// The title is only set when the resource has more than one line, which is when rows
			// are built.
			setTitle(lines[0]);
		}
	}
}

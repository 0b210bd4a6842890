/*
 * Builds a table that compares the user's own entry with every saved entry. refreshRelations reads
 * entry 0 to get the user's socio id and type id. It then asks EntryStore for all entries along
 * with values tied to the user's type code. For each entry it adds a row with a name cell, a
 * socio-relation cell and a compatibility cell. Clickable cells hand off to RelationButtonListener
 * and CompatibilityClickListener, which open theory pages. The host activity is kept in a static
 * field set at construction, and onCreateView registers the fragment with H_List before asking the
 * host to refresh.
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

import com.dalsanor.psyhosophy.EntryStore;
import com.dalsanor.psyhosophy.R;
import com.dalsanor.psyhosophy.TypeRelations;
import com.dalsanor.psyhosophy.Utils;

import java.util.regex.Pattern;

/**
 * Fragment listing the relations between the user's types and the saved entries.
 */
public final class RelationsFragment extends Fragment {
    /**
     * Set from H_List.instance in the constructor, so the host must exist before this fragment is
     * built. It serves as the Context for every created view and as the intent context in the
     * listeners.
     */
    static H_List activity_complex;
    private TextView title;
    private TableLayout table;
    private int mySocio = 0;
    private int myType = 0;

    public RelationsFragment() {
        activity_complex = H_List.instance;
        Bundle args = new Bundle();
        args.putInt("section_number", 2);
        setArguments(args);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.t_list_relations, container, false);
        this.table = (TableLayout) rootView.findViewById(R.id.tableRelations);
        this.title = (TextView) rootView.findViewById(R.id.textTitle);
        // The table and title are bound before registration, so any refresh reached through this
        // static field finds both views set.
        H_List.relationsFragment = this;
        H_List.refreshFragments();
        return rootView;
    }


    /**
     * Rebuilds the table with one row per saved entry: a name cell, a socio-relation cell and a
     * type-compatibility cell.
     */
    public final void refreshRelations() {
        EntryStore.init(activity_complex);
        try {
            // Entry 0 is the user's own, with socio type at index 3 and type at index 4. A field
            // that fails to parse keeps its previous value, which starts at 0 (not chosen).
            String[] item = EntryStore.getEntry(0);
            this.mySocio = Integer.parseInt(item[3]);
            this.myType = Integer.parseInt(item[4]);
        } catch (Exception e) {
        }
        // Index 0 of both name arrays covers the not-chosen case, so the title is built even when
        // nothing is selected.
        this.title.setText("Я: " + Utils.getCharacterNames()[this.mySocio] + " и " + TypeRelations.getAllTypeNames()[this.myType]);
        String type_code1 = TypeRelations.getTypeCodes()[this.myType];
        this.table.removeAllViews();
        int innerType, socio;
        int relation;
        TextView info;
        String infoText;
        // In each returned row, index 1 is the name, 4 and 5 are the socio and type ids, and 6 is
        // the comfort percentage shown later.
        final String[][] entries = EntryStore.getEntriesWithValues(activity_complex, type_code1);
        for (String[] entry : entries) {
            TableRow row = new TableRow(activity_complex);
            row.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setBaselineAligned(false);

            socio = 0;
            innerType = 0;
            // entry[0] is parsed only as a check. If it or either later field fails, socio and
            // innerType stay 0 and the row shows "not chosen" text cells.
            try {
                Integer.parseInt(entry[0]);
                socio = Integer.parseInt(entry[4]);
                innerType = Integer.parseInt(entry[5]);
            } catch (Exception e) {
            }


            TextView nameText = new TextView(activity_complex);
            String name = entry[1];
            // Each space becomes a line break followed by a space, so "A B" is shown as " A" and "
            // B" on two lines, both indented by one space.
            name = name.replaceAll(Pattern.quote(" "), "\n ");
            nameText.setText(" " + name);
            nameText.setTextSize(16);
            nameText.setTypeface(null, Typeface.BOLD);
            // Width 0 with weight 1 gives the three cells equal shares of the row's width.
            nameText.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            nameText.setGravity(Gravity.TOP);
            row.addView(nameText);


            // getTableValue maps the pair of socio ids to a relation id, and the range check below
            // decides whether that id gets a button.
            relation = Utils.getTableValue(this.mySocio, socio);
            String description;
            // Only relation ids 1..16 get a clickable button. For other values the text cell names
            // which socio type is missing, and stays empty if both are set.
            if (relation > 0 && relation <= 16) {
                Button infoButton = new Button(activity_complex);
                relation = Utils.getTableValue(this.mySocio, socio);
                infoText = "С " + Utils.getCharacterNames()[socio];
                infoText = infoText + "\n" + Utils.getRelationNames()[relation];
                // The button text has three lines: the partner's socio name, the relation name and
                // that relation's attraction offset.
                infoText = infoText + "\nПритяжение:" + Utils.getOffset(relation);
                infoButton.setText(infoText);
                infoButton.setOnClickListener(new RelationButtonListener(this, relation));
                infoButton.setTypeface(null, Typeface.NORMAL);
                infoButton.setTextSize(16);
                infoButton.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                infoButton.setGravity(Gravity.TOP);
                row.addView(infoButton);
            } else {
                info = new TextView(activity_complex);
                description = "";
                // These three tests are mutually exclusive, so at most one message is appended.
                if ((this.mySocio == 0) && (socio > 0)) {
                    description = description + "Не выбран\nваш социотип";
                }
                if ((this.mySocio > 0) && (socio == 0)) {
                    description = description + "Не выбран\nсоциотип";
                }
                if ((this.mySocio == 0) && (socio == 0)) {
                    description = description + "Не выбранны\n социотипы";
                }
                info.setText(description);
                info.setTextSize(16);
                info.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                info.setGravity(Gravity.TOP);
                row.addView(info);
            }

            // Index 0 is looked up even when innerType is 0, but the resulting code is used only
            // when both type ids are set.
            String type_code2 = TypeRelations.getTypeCodes()[innerType];
            // Unlike the socio cell, this button depends only on both type ids being non-zero, not
            // on any table lookup.
            if ((this.myType > 0) && (innerType > 0)) {
                infoText = "C ";
                infoText = infoText + TypeRelations.getAllTypeNames()[innerType];
                infoText = infoText + "\nОтнош-е: " + TypeRelations.encodePair(type_code1, type_code2);
                infoText = infoText + "\nКомфорт: " + entry[6] + "%";
                Button compatibilityButton = new Button(activity_complex);
                compatibilityButton.setText(infoText);
                // The listener keeps both codes so that a click describes exactly this pair.
                compatibilityButton.setOnClickListener(new CompatibilityClickListener(this, type_code1, type_code2));
                compatibilityButton.setTypeface(null, Typeface.NORMAL);
                compatibilityButton.setTextSize(16);
                compatibilityButton.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                compatibilityButton.setGravity(Gravity.TOP);
                row.addView(compatibilityButton);
            } else {
                info = new TextView(activity_complex);
                description = "";
                // These branches cover each case where either type id is 0, and they are mutually
                // exclusive.
                if ((this.myType == 0) && (innerType > 0)) {
                    description = description + "Не выбран\nваш психотип";
                }
                if ((this.myType > 0) && (innerType == 0)) {
                    description = description + "Не выбран\nпсихотип";
                }
                if ((this.myType == 0) && (innerType == 0)) {
                    description = description + "Не выбранны\n психотипы";
                }
                info.setText(description);
                info.setTextSize(16);
                info.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                info.setGravity(Gravity.TOP);
                row.addView(info);
            }

            this.table.addView(row);
        }
    }
}

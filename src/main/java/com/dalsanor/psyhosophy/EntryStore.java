/*
 * Stores person entries in the private "psyhosophy_list" SharedPreferences under keys "<id>_name",
 * "<id>_info" and "<id>_type", and string options in "psyhosophy_options". init must run before
 * any storage method, because they all use the static preferences and editors it creates. addEntry
 * picks a fresh id from the ids found in the keys and then saves through saveEntry. getEntry
 * splits the packed info string back into fields, and getEntries and getEntriesWithValues turn
 * every stored id into a row and sort the rows. setupSpinner binds a TypeSpinnerAdapter to a
 * Spinner.
 */
package com.dalsanor.psyhosophy;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Pattern;

public class EntryStore {
	public static int addEntry(String p_Name, int p_Type, String p_Comment, int p_Score1, int p_Score2) {
		
		int[] ids = getIds();
		int maxId = 0;
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] > maxId) maxId = ids[i];
		}
		
		// The new id is one above the largest stored id. For example, ids {1, 4} give 5 and an
		// empty store gives 1, so gaps left by removed entries are not reused.
		int newId = maxId + 1;
		
		saveEntry(newId, p_Name, p_Type, p_Comment, p_Score1, p_Score2);
		
		return newId;
	}

	public static String getOption(String p_OptionName, String p_DefaultValue) {
		return optionsPrefs.getString(p_OptionName, p_DefaultValue) ;
	}

	public static void removeEntry(int id) { 
		// Id 0 is never treated as an entry, and getIds also skips it.
		if (id == 0) return;
		listEditor.remove(id + "_" + "name");        	        		
		listEditor.remove(id + "_" + "info");
		listEditor.remove(id + "_" + "type");
		listEditor.apply();
	}

	public static void saveEntry(int id, String p_Name, int p_Type, String p_Comment, int p_Score1, int p_Score2) {
	
		// Packs the fields as type_score1_score2_comment, for example "3_10_7_hello". getEntry
		// reads this back by splitting on "_".
		String info = p_Type + "_" + p_Score1 + "_" + p_Score2 + "_" + p_Comment;
		
		listEditor.putString(id + "_" + "name", p_Name);
		listEditor.putString(id + "_" + "info", info);
        listEditor.apply();  	
	}
	
	public static void saveType(int id, int[][] p_Type) {
		String typeData = "";
		// Flattens the 4x4 grid row by row into 16 numbers, each followed by "_". A first row of
		// [1,2,3,4] gives "1_2_3_4_...". p_Type needs at least 4 rows of at least 4 values.
		for (int i = 0; i < 16; i++) {
			int row = i / 4;
			int col = i % 4;
			
			typeData += p_Type[row][col] + "_";
		}
		
		listEditor.putString(id + "_" + "type", typeData);
        listEditor.apply();  	
	}
	
	public static void init(Context ctx) {
		// The null check opens the preferences only once, so later calls with other contexts
		// change nothing.
		if (listPrefs == null) {
			listPrefs = ctx.getSharedPreferences("psyhosophy_list", Context.MODE_PRIVATE);
			listEditor = listPrefs.edit();
			
			optionsPrefs = ctx.getSharedPreferences("psyhosophy_options", Context.MODE_PRIVATE);
			optionsEditor = optionsPrefs.edit();
		}
	}
	
    public static void setupSpinner(Spinner spinner, Context context, String[] types, int defIndex, OnItemSelectedListener onItemSelectedListener, int theme) {
    	
        // Theme 1 selects the light item layout and any other value selects the dark one, while
        // the dropdown always uses the light layout.
        ArrayAdapter adapter =  new TypeSpinnerAdapter(context, (theme == 1) ? R.layout.spinner_item_light : R.layout.spinner_item_dark, types, theme);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_light);
        spinner.setAdapter(adapter);
        
        spinner.setPrompt("Выберите:");
        spinner.setSelection(defIndex);
        if (onItemSelectedListener != null) {
        	spinner.setOnItemSelectedListener(onItemSelectedListener);
        } else {
        	// When no listener is given, a listener that does nothing is installed.
        	spinner.setOnItemSelectedListener(new OnItemSelectedListener() { 			
        		@Override
        		public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {}
        		@Override
        		public void onNothingSelected(AdapterView<?> parent) {}
        	});
        }
    }
	
	private static SharedPreferences listPrefs;
	private static Editor listEditor;
	
	public static String[] getEntry(int id) { 
		String name = listPrefs.getString(id + "_" + "name", "");
		String type;
		String comment;
		String score1;
		String score2;
		
		String info = listPrefs.getString(id + "_" + "info", "");
		
		type = "0";
		comment = "";
		score1 = "0";
		score2 = "0";
		
		// A limit of -1 keeps trailing empty pieces, so an empty comment ("3_10_7_") still yields
		// four parts. An info string that is missing or has a different number of parts leaves the
		// defaults in place.
		String[] data = info.split(Pattern.quote("_"), -1);
		if (data.length == 4) {
			type = data[0];
			comment = data[3];
			score1 = data[1];
			score2 = data[2];
		}
		
		// The result order is name, type, comment, score1, score2, which differs from the stored
		// order.
		return new String[] { name, type, comment, score1, score2 };
	}
	/**	@return список id сохранённых записей (без повторов) */ 
	private static int[] getIds() { 
		Map<String, ?> allEntries = listPrefs.getAll();
		String[] keys = allEntries.keySet().toArray(new String[] {}); 
		Integer[] ids = {};
		for (int i = 0; i < keys.length; i++){
			try {
				// The part of each key before the first "_" is parsed as the id. Keys without a
				// numeric prefix throw and are skipped by the catch. Because one entry has up to
				// three keys ("5_name", "5_info", "5_type"), the indexOf check keeps a single 5.
				String[] data = keys[i].split(Pattern.quote("_"));
				int id = Integer.parseInt(data[0]);
				if (id != 0) {
					Integer value = id;
					Object[] appended;
					// добавляем id, только если его ещё нет в массиве
					if (Utils.indexOf(ids, value, false) == -1) {
						if (value == null) {
							appended = ids;
						} else if (ids == null) {
							appended = (Object[]) Array.newInstance(value.getClass(), 1);
							appended[0] = value;
						} else {
							int length = ids.length;
							appended = (Object[]) Array.newInstance(value.getClass(), length + 1);
							System.arraycopy(ids, 0, appended, 0, length);
							appended[length] = value;
						}
					} else {
						appended = ids;
					}
					ids = (Integer[]) appended;
				}
			} catch (Exception e) {}
		}
	
		int[] result = new int[ids.length];
		for (int i = 0; i < ids.length; i++) {
			result[i] = ids[i];
		}
		
		return result;
	}
	
	public static String[][] getEntries() { 
		int[] ids = getIds();
		// Each row holds id, name, type, comment, score1 and score2. The rows are then sorted by
		// name.
		String[][] results = new String[ids.length][6];
        for (int i = 0; i < ids.length; i++) {        	
            String[] entry = getEntry(ids[i]); 
            results[i][0]="" + ids[i];  
            results[i][1]=""+entry[0]; // name 
            results[i][2]=""+entry[1]; // type 
            results[i][3]=""+entry[2]; // comment
            results[i][4]=""+entry[3]; // Score1
            results[i][5]=""+entry[4]; // Score2
        }
        
        Arrays.sort(results, new FirstFieldComparator());
        
        return results;
	}
	

	public static int[][] getType(int id) {
		String typeData = listPrefs.getString(id + "_" + "type", "");
				
		int[][] typeValues = new int[4][4];
		// Expects a string written by saveType. Split without a limit drops the empty piece after
		// the final "_", which leaves the 16 numbers.
		String[] data = typeData.split(Pattern.quote("_"));
		for (int i = 0; i < 16; i++) {
			int row = i / 4;
			int col = i % 4;
			
			typeValues[row][col] = Integer.parseInt(data[i]);
		}
		return typeValues;
	}
	

	
	public static String[][] getEntriesWithValues(Context ctx, String p_UserType) { 
		int[] ids = getIds();
		String[][] results = new String[ids.length][7];
        for (int i = 0; i < ids.length; i++) {        	
            String[] entry = getEntry(ids[i]); 
            results[i][0]="" + ids[i];  
            results[i][1]=""+entry[0]; // name 
            results[i][2]=""+entry[1]; // type 
            results[i][3]=""+entry[2]; // comment
            results[i][4]=""+entry[3]; // Score1
            results[i][5]=""+entry[4]; // Score2
            
            // The psychotype index comes from entry[4]. A value that cannot be parsed falls back
            // to 0, the first code from getTypeCodes.
            int typeIndex = 0;
            try {
            	typeIndex = Integer.parseInt(entry[4]);
            } catch (Exception e) {}
            String[] psyhotypes = TypeRelations.getTypeCodes();
            String psyhotype = psyhotypes[typeIndex];
            
            // Column 6 holds the compatibility of p_UserType with this entry's code, and
            // ScoreComparator sorts the rows by that column in descending order.
            results[i][6]=""+TypeRelations.getCompatibility(ctx, p_UserType, psyhotype);
        }
        
        Arrays.sort(results, new ScoreComparator());
        
        return results;
	}
	
	
	private static SharedPreferences optionsPrefs;
	private static Editor optionsEditor;
	
	public static void setOption(String p_OptionName, String p_OptionValue) {
		// apply writes asynchronously, and getOption reads from the same preferences.
		optionsEditor.putString(p_OptionName, p_OptionValue);
        optionsEditor.apply();  	
	}
}

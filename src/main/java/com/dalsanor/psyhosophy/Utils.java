/*
 * Static helpers for the app. A 16 by 16 lookup turns two type numbers into a relation id;
 * getOffset and getRelationNames turn that id into display text, and getCharacterNames supplies
 * the type labels, with index 0 as the empty choice in both name lists. The raw-resource readers
 * resolve a resource name through getRawResourceId and return the text either whole or as lines,
 * falling back to empty results when reading fails. The theme helpers read a stored option and
 * apply a light or dark style, and the rest are small array, intent and debug-string helpers.
 */
package com.dalsanor.psyhosophy;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.util.ArrayList;

public class Utils {

    public static ActivityHost activityHost;

    Utils() {
    }

	// Looks up the relation id for two 1-based type numbers; 0 if either is unset.
	public static int getTableValue(int k, int l){
		// Rows are indexed by k-1 and columns by l-1. Every diagonal cell is 1, and all cells lie
		// in 1..16, the non-zero indices of getRelationNames. The table is not symmetric: [0][4]
		// is 13 but [4][0] is 14, so argument order matters. The array is rebuilt on every call.
		int masResult [][] = new int[][] {
		   {1, 2, 3, 4, 13, 15, 7, 8, 9, 11, 10, 12, 14, 16, 5, 6},
		   {2, 1, 4, 3, 15, 13, 8, 7, 11, 9, 12, 10, 16, 14, 6, 5},
		   {3, 4, 1, 2, 5, 6, 14, 16, 10, 12, 9, 11, 7, 8, 13, 15},
		   {4, 3, 2, 1, 6, 5, 16, 14, 12, 10, 11, 9, 8, 7, 15, 13},
		   {14, 16, 5, 6, 1, 2, 3, 4, 13, 15, 7, 8, 9, 11, 10, 12},
		   {16, 14, 6, 5, 2, 1, 4, 3, 15, 13, 8, 7, 11, 9, 12, 10},
		   {7, 8, 13, 15, 3, 4, 1, 2, 5, 6, 14, 16, 10, 12, 9, 11},
		   {8, 7, 15, 13, 4, 3, 2, 1, 6, 5, 16, 14, 12, 10, 11, 9},
		   {9, 11, 10, 12, 14, 16, 5, 6, 1, 2, 3, 4, 13, 15, 7, 8},
		   {11, 9, 12, 10, 16, 14, 6, 5, 2, 1, 4, 3, 15, 13, 8, 7},
		   {10, 12, 9, 11, 7, 8, 13, 15, 3, 4, 1, 2, 5, 6, 14, 16},
		   {12, 10, 11, 9, 8, 7, 15, 13, 4, 3, 2, 1, 6, 5, 16, 14},
		   {13, 15, 7, 8, 9, 11, 10, 12, 14, 16, 5, 6, 1, 2, 3, 4},
		   {15, 13, 8, 7, 11, 9, 12, 10, 16, 14, 6, 5, 2, 1, 4, 3},
		   {5, 6, 14, 16, 10, 12, 9, 11, 7, 8, 13, 15, 3, 4, 1, 2},
		   {6, 5, 16, 14, 12, 10, 11, 9, 8, 7, 15, 13, 4, 3, 2, 1}
		};

		// Zero matches the unselected entry at index 0 of getCharacterNames. For example, k=1 and
		// l=2 read masResult[0][1], which is 2. Values above 16 or below 0 throw
		// ArrayIndexOutOfBoundsException.
		if (k==0 || l==0)
			return 0;
		else
			return masResult[k-1][l-1];
	}

	public static int getThemeNum(Context context){
		int themeNum=0;

		// Any failure in init, in the lookup or in parsing, such as a non-numeric stored value,
		// leaves themeNum at 0, which applyTheme treats as the dark style.
		try {
			EntryStore.init(context);
			themeNum = Integer.parseInt(EntryStore.getOption("theme_num", "0"));
		} 
		catch (Exception e) {
		}

		return themeNum;
	}

	public static int getRawResourceId(Context context, String resId) {
		int res=0;

		try {
			// getIdentifier returns 0 when no raw resource of that name exists in the fixed
			// package, so callers get 0 for an unknown name.
			res = context.getResources().getIdentifier(resId, "raw", "com.dalsanor.psyhosophy");		
		} catch (Exception e) {
		}

		return res;
	}

	public static int indexOf(Object[] array, Object elem, boolean compareByEquals) {
        int index = -1;
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                // Returns the first match. With compareByEquals, each scanned element must be
                // non-null because equals is called on it; the identity comparison tolerates null
                // elements. A null array or no match gives -1.
                if ((compareByEquals && array[i].equals(elem)) ||
                        (!compareByEquals && array[i] == elem)) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

	public static String getOffset (int id_rel){
		// Ids 1 to 16 map to fixed signed strings; for example, id 2 gives "+7". Id 0 and any
		// other id keep this default.
		String offset= "Нет Данных";

		if (id_rel==1)
			offset= "+1";
		else
			if (id_rel==2)
				offset= "+7";
			else
				if (id_rel==3)
					offset= "+5";
				else
					if (id_rel==4)
						offset= "+3";
					else
						if (id_rel==5)
							offset= "-2";
						else
							if (id_rel==6)
								offset= "+2";
							else
								if (id_rel==7)
									offset= "-2";
								else
									if (id_rel==8)
										offset= "+2";
									else
										if (id_rel==9)
											offset= "-5";
										else
											if (id_rel==10)
												offset= "-1";
											else
												if (id_rel==11)
													offset= "-3";
												else
													if (id_rel==12)
														offset= "-7";
													else
														if (id_rel==13)
															offset= "+2";
														else
															if (id_rel==14)
																offset= "+2";
															else
																if (id_rel==15)
																	offset= "-2";
																else
																	if (id_rel==16)
																		offset= "-2";

		return offset;
	}	

	public static String readRawText(Context context, int resId)
    {
		String text = "";

		// try-with-resources closes the stream, and the reader wrappers are not closed separately.
		// InputStreamReader decodes with the platform default charset.
		try (InputStream inputStream = context.getResources().openRawResource(resId)) {
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
			BufferedReader reader = new BufferedReader(inputStreamReader);

            StringBuilder sb = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                // A newline follows every line, the last one included, so content "a" and content
                // "a\n" both give "a\n".
                sb.append(line).append('\n');
            }

            text = sb.toString();
        }
        catch (Exception e) {
            // Any failure, including resource id 0 from an unknown name, is logged under an empty
            // tag and leaves text as "".
            Log.e("", "readRawText() " + e.toString() + " " + e.getLocalizedMessage());
        }

        return text;
    }

	public static void applyTheme(ActionBarActivity ctx, int themeNum) {
		// Only 1 selects the light style. Android expects setTheme to be called before the
		// activity sets its content view.
		if (themeNum == 1) {
			ctx.setTheme(R.style.AppTheme_Light);
		}
		else {
			ctx.setTheme(R.style.AppTheme_Dark);
		}
	}

	public static void appendIdentity(Object obj, StringBuilder builder) {
        if (obj == null) {
        	builder.append("null");
        }
        else {
        	// For anonymous classes getSimpleName is empty, so the name is taken from getName
        	// after the last dot, for example "Outer$1".
        	String simpleName = obj.getClass().getSimpleName();
            if (simpleName == null || simpleName.length() <= 0) {
                simpleName = obj.getClass().getName();
                final int dot = simpleName.lastIndexOf('.');
                if (dot > 0) simpleName = simpleName.substring(dot + 1);
            }
            
            builder.append(simpleName);
            // The output looks like "Foo{" followed by the hex identity hash; no closing brace is
            // written.
            builder.append('{');
            builder.append(Integer.toHexString(System.identityHashCode(obj)));
        }
    }

    public static boolean startActivitiesCompat(Context context, Intent[] intents, Bundle options) {
        final int version = Build.VERSION.SDK_INT;
        // API 16 and later pass the options. API 11 to 15 start the intents without the options.
        // Earlier versions start nothing and return false.
        if (version >= 16) {
            context.startActivities(intents, options);
        } else if (version >= 11) {
            context.startActivities(intents);
        } else { 
            return false;
        }

        return true;
    }
 
    // Returns a copy without the first element; count is not used.
    public static Object[] dropFirst(Object[] array, int count) {
        // A null array returns null, and an empty array returns the same instance. Otherwise a new
        // array of the same component type holds elements 1..n-1; for example, [a,b,c] gives
        // [b,c].
        if (array == null) return null;
        
        final int size = array.length;
        if (size <= 0) return array;
        if (size <= 1) return (Object[]) Array.newInstance(array.getClass().getComponentType(), 0);
        
        Object[] dest = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length - 1);
        System.arraycopy(array, 0, dest, 0, 0);
        System.arraycopy(array, 1, dest, 0, dest.length);
        
        return dest;
    }

    public static Object[] copyRange(Object[] array, int start, int length) {
        // The copy keeps the runtime component type of the source. If start plus length runs past
        // the end, arraycopy throws.
        Object[] array2 = (Object[]) Array.newInstance(array.getClass().getComponentType(), length);
        System.arraycopy(array, start, array2, 0, length);
        return array2;
    }

    public static String[] getCharacterNames () {
    	// A new array is built on each call. Index 0 is the unselected entry, so positions 1 to 16
    	// are the numbers getTableValue accepts.
    	return new String[] {
                "Не выбрано",
                "ИЛЭ «Дон Кихот»",
                "СЭИ «Дюма»",
                "ЭСЭ «Гюго»",
                "ЛИИ «Робеспьер»",
                "ЭИЭ «Гамлет»",
                "ЛСИ «Максим Горький»",
                "СЛЭ «Жуков»",
                "ИЭИ «Есенин»",
                "СЭЭ «Наполеон»",
                "ИЛИ «Бальзак»",
                "ЛИЭ «Джек Лондон»",
                "ЭСИ «Драйзер»",
                "ЛСЭ «Штирлиц»",
                "ЭИИ «Достоевский»",
                "ИЭЭ «Гексли»",
                "СЛИ «Габен»"
        };
    }

    public static String[] getRelationNames(){
    	// Index 0 is the no-data entry, and indices 1 to 16 cover the ids getTableValue returns.
    	return new String[]{"Нет данных",
    			"Тождественные",
    			"Дуальные",
    			"Активации",
    			"Зеркальные",
    			"Родственные",
    			"Полудуальные",
    			"Деловые",
    			"Миражные",
    			"Суперэго",
    			"Квазитождества",
    			"Полной противоположности",
    			"Конфликтные",
    			"Заказа: Я Заказчик",
    			"Заказа: Я Подзаказный",
    			"Ревизии: Я Ревизор",
    			"Ревизии: Я Подревизный"};
    }
    
	public static String readRawText(Context context, String resId)
    {
		return readRawText(context, getRawResourceId(context, resId));
    }

	public static String[] readRawLines(Context context, int resId)
    {
        // The resource is opened before the try, so a bad id, such as 0 from an unknown name,
        // throws out of this method instead of reaching the catch.
        InputStream inputStream = context.getResources().openRawResource(resId);

		InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
		BufferedReader reader = new BufferedReader(inputStreamReader);

		ArrayList<String> lines = new ArrayList<String>();

		String[] linesArray;

		try (inputStream) {
			while (true) {
				String line = reader.readLine();
				
				if (line != null) 
					lines.add(line);
				else
					break;
			}
			
			linesArray = new String[lines.size()];
			for (int i=0; i<linesArray.length; i++)
				linesArray[i] = lines.get(i);
			
	        return linesArray;
        }
        catch (Exception e) {
        	// A read failure yields a one-element array holding "" rather than an empty array.
        	return new String[]{""};
        }
    }

	public static String[] readRawLines(Context context, String resId)
    {
		return readRawLines(context, getRawResourceId(context, resId));
    }

    /**
     * This is an instance method, so it needs a Utils instance, and the constructor is
     * package-private. The action and category strings equal Intent.ACTION_MAIN and
     * Intent.CATEGORY_LAUNCHER.
     */
    public Intent makeMainActivity(ComponentName componentName) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setComponent(componentName);
        intent.addCategory("android.intent.category.LAUNCHER");
        return intent;
    }
}

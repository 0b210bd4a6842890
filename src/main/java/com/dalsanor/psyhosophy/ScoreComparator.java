package com.dalsanor.psyhosophy;

import java.util.Comparator;

/**
 * Orders rows by column 6 in descending order. Rows whose value is not a float come last.
 */
final class ScoreComparator implements Comparator {
	
	@Override
	public final int compare(Object o1, Object o2) { 
		String[] s1 = (String[])o1;
		String[] s2 = (String[])o2;
		
		return compareScores(s1, s2);
	}

	private static int compareScores(String[] p_Val1, String[] p_Val2) {
		float compatibility1 = Float.NEGATIVE_INFINITY;
		float compatibility2 = Float.NEGATIVE_INFINITY;
		try {			
			 compatibility1 = Float.parseFloat(p_Val1[6]);
		} catch (Exception e) {} 
		try {			
			 compatibility2 = Float.parseFloat(p_Val2[6]);
		} catch (Exception e) {} 
		return Float.valueOf(compatibility2).compareTo(compatibility1);
	}		
}

package com.dalsanor.psyhosophy;

import java.util.Comparator;

/**
 * Orders rows by column 6 in descending order. Rows whose value is not a float compare as equal.
 */
final class ScoreComparator implements Comparator {
	
	@Override
	public final int compare(Object o1, Object o2) { 
		String[] s1 = (String[])o1;
		String[] s2 = (String[])o2;
		
		return compareScores(s1, s2);
	}

	private static int compareScores(String[] p_Val1, String[] p_Val2) {
		try {			
			 float compatibility1 = Float.parseFloat(p_Val1[6]);
			 float compatibility2 = Float.parseFloat(p_Val2[6]);
			 
			 return Float.valueOf(compatibility2).compareTo(compatibility1);
		} catch (Exception e) {} 
		return 0;
	}		
}

/*
 * Orders entry rows by column 1, the name, using String.compareTo.
 */
package com.dalsanor.psyhosophy;

import java.util.Comparator;

final class FirstFieldComparator implements Comparator {
	
	@Override
	public final int compare(Object o1, Object o2) { 
		String[] s1 = (String[])o1;
		String[] s2 = (String[])o2;
		return s1[1].compareTo(s2[1]);
	}	
}

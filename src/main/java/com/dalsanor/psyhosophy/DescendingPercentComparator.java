/*
 * Sorts two-element String rows, such as a type code and a percent, by the number in element 1,
 * largest first.
 */
package com.dalsanor.psyhosophy;

import java.util.Comparator;

/**
 *
 * Компаратор, упорядочивающий варианты отношений по убыванию
 *
 */
final class DescendingPercentComparator implements Comparator {

    @Override
    public final int compare(Object o, Object o1) {
            String[] s1 = ((String[]) o);
            String[] s2 = ((String[]) o1);
            Float float1 = Float.parseFloat(s1[1]);
            Float float2 = Float.parseFloat(s2[1]);
            // Returning -1 for the larger value puts, for example, 52.0 before 23.1.
            if (float1 > float2) return -1;
            else if (float1 < float2) return 1;
            else return 0;

    }
}

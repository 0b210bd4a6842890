/*
 * Checks storage and scoring rules directly, without opening any screen: EntryStore packing, id
 * assignment and removal, comfort-sorted listings, TypeRelations pair codes and probability rows,
 * A_Test_1 scoring from saved answers, and the Utils relation table. Each test calls context()
 * first, because EntryStore must be initialised with the application context before anything is
 * saved or read.
 */
package com.dalsanor.psyhosophy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.dalsanor.psyhosophy.activities.A_Test_1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTest {
    /**
     * Returns the Robolectric application after passing it to EntryStore.init. Tests that need no
     * Context still call it, just for that initialisation.
     */
    private static Context context() {
        Context context = RuntimeEnvironment.getApplication();
        EntryStore.init(context);
        return context;
    }

    @Test
    public void entryAndTypeArePackedAndReadBack() {
        context();
        EntryStore.saveEntry(5, "Имя", 2, "ok", 5, 7);
        // getEntry returns the saved fields as text in argument order after the id, so the name is
        // at 0 and the last argument is at 4.
        assertArrayEquals(new String[] {"Имя", "2", "ok", "5", "7"}, EntryStore.getEntry(5));
        int[][] grid = {{0, 1, 2, 0}, {2, 2, 1, 0}, {1, 0, 0, 2}, {0, 0, 1, 1}};
        EntryStore.saveType(5, grid);
        assertArrayEquals(grid, EntryStore.getType(5));
    }

    @Test
    public void newIdsFollowTheLargestAndRemovalDropsTheWholeEntry() {
        context();
        // Ids start at 1 and each new one is one past the largest in use. Removing 1 leaves 2 as
        // the largest, so Борис gets 3 and the freed 1 is not reused.
        assertEquals(1, EntryStore.addEntry("Вера", 0, "", 0, 0));
        assertEquals(2, EntryStore.addEntry("Анна", 0, "", 0, 0));
        EntryStore.saveType(1, new int[4][4]);
        EntryStore.removeEntry(1);
        assertEquals(3, EntryStore.addEntry("Борис", 0, "", 0, 0));
        // Id 0 is handled apart from the others: removeEntry(0) leaves it readable, and getEntries
        // below lists only the two remaining numbered entries, with each name at column 1.
        EntryStore.saveEntry(0, "LOL", -1, "1900", 1, 1);
        EntryStore.removeEntry(0);
        assertEquals("LOL", EntryStore.getEntry(0)[0]);

        String[][] entries = EntryStore.getEntries();
        assertEquals(2, entries.length);
        assertEquals("Анна", entries[0][1]);
        assertEquals("Борис", entries[1][1]);
        // Removing an entry also drops the type grid saved for it, so reading that grid back
        // throws.
        try {
            EntryStore.getType(1);
            fail("the removed type is still stored");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void entriesWithValuesAreSortedByComfort() {
        Context context = context();
        EntryStore.addEntry("Без типа", 0, "", 0, 0);
        EntryStore.addEntry("Далёкий", 0, "", 0, 24);
        EntryStore.addEntry("Такой же", 0, "", 0, 1);
        // Column 6 of each row holds the comfort value against "flve". A last addEntry argument of
        // 1 gives 100.0, 24 gives 33.3, and 0 gives -1.0, which sorts below every real value.
        String[][] rows = EntryStore.getEntriesWithValues(context, "flve");
        assertEquals("Такой же 100.0", rows[0][1] + " " + rows[0][6]);
        assertEquals("Далёкий 33.3", rows[1][1] + " " + rows[1][6]);
        assertEquals("Без типа -1.0", rows[2][1] + " " + rows[2][6]);

        // ScoreComparator orders rows by column 6 as a number, largest first, and puts an empty
        // score after both: 50.0, then 1.5, then the blank row.
        String[][] mixed = {{"1", "", "", "", "", "", "1.5"}, {"2", "", "", "", "", "", ""},
                {"3", "", "", "", "", "", "50.0"}};
        Arrays.sort(mixed, new ScoreComparator());
        assertEquals("3 1 2", mixed[0][0] + " " + mixed[1][0] + " " + mixed[2][0]);
    }

    @Test
    public void pairCodeAndUnsetTypes() {
        Context context = context();
        // The code gives, for each function in the first type's order, its position in the second
        // type. Here f, l, v and e sit at 4, 3, 2 and 1 in "evlf", giving 4321. An unset "none"
        // type gives 0.
        assertEquals(4321, TypeRelations.encodePair("flve", "evlf"));
        assertEquals(0, TypeRelations.encodePair("none", "evlf"));
        // With one type unset, the description still opens with both names and contains no
        // missing-file text.
        String text = TypeRelations.describeRelation(context, "flve", "none");
        assertTrue(text.startsWith("Отношения ФЛВЭ (Аристипп) с Не выбрано\nДля детализации"));
        assertFalse(text.contains("Нет файла"));
    }

    @Test
    public void definitelyNotPutsThatFunctionsTypesLast() {
        int[] unsure = {1, 1, 1, 1};
        // A 0 in the first slot of the first array rules out every order that starts with f; these
        // are the last 6 of the 24 rows. The other 18 share 100%, so each gets 100/18 = 5.56%.
        String[][] rows = TypeRelations.computeRelations(new int[] {0, 1, 1, 1}, unsure, unsure, unsure, true);
        assertEquals("5.56%", rows[0][1]);
        for (int i = 18; i < 24; i++) {
            assertEquals("0.0%", rows[i][1]);
            assertTrue(rows[i][0].startsWith("f"));
        }
    }

    @Test
    public void scoringIgnoresStatementsBeyondTheAnswers() {
        Context context = context();
        // Only one answer is saved, while the L test has more statements. The extra statements are
        // not counted, leaving 0.5 at the first position and zero everywhere else.
        EntryStore.setOption("test_answers_l", "1|");
        assertArrayEquals(new float[] {0.5f, 0f, 0f, 0f}, A_Test_1.computeResults(context, "L"), 0f);
    }

    @Test
    public void socioTableGivesEachRelationOnceAndItsConverseBackwards() {
        // Maps each relation value to the one expected when the two types are swapped: 13 and 14
        // trade places, as do 15 and 16, and every other value maps to itself. Each type paired
        // with itself gives 1, and each row must hold 16 distinct values.
        int[] converse = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 13, 16, 15};
        for (int k = 1; k <= 16; k++) {
            assertEquals(1, Utils.getTableValue(k, k));
            Set<Integer> row = new HashSet<Integer>();
            for (int l = 1; l <= 16; l++) {
                row.add(Utils.getTableValue(k, l));
                assertEquals(converse[Utils.getTableValue(k, l)], Utils.getTableValue(l, k));
            }
            assertEquals(16, row.size());
        }
        // A type index of 0 yields the relation named "Нет данных", and offset 0 reads "Нет
        // Данных".
        assertEquals("Нет данных", Utils.getRelationNames()[Utils.getTableValue(0, 5)]);
        assertEquals("Нет Данных", Utils.getOffset(0));
        assertEquals("Заказа: Я Заказчик +2", Utils.getRelationNames()[13] + " " + Utils.getOffset(13));
    }
}

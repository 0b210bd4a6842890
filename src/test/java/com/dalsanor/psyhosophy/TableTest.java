/*
 * Drives the comparison table screen opened from the main screen. Picking two types fills one
 * button with their relation code and comfort; picking two socio types fills another with the
 * relation name and attraction. Pressing a filled button opens a description page. When a pair is
 * left incomplete, both buttons read "Недостаточно данных" and start nothing.
 */
package com.dalsanor.psyhosophy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TableTest extends AppTest {

    /**
     * Selects a spinner item, then idles the main looper so that any selection callback queued on
     * it runs before the test reads the buttons.
     */
    private static void choose(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int buttonId) {
        return ((Button) activity.findViewById(buttonId)).getText().toString();
    }

    @Test
    public void twoTypesGiveRelationAndComfortAndOpenTheDescription() {
        Activity table = open(main(), R.id.buttonTable).get();
        // Position 1 is ФЛВЭ and position 8 is ЛФЭВ, as the page title below shows. f, l, v and e
        // sit at 2, 1, 4 and 3 in lfev, which gives the code 2143.
        choose(table, R.id.spinnerType1, 1);
        choose(table, R.id.spinnerType2, 8);
        assertEquals("Отнош-е: 2143\nКомфорт: 66.7%", text(table, R.id.buttonTableType));

        Activity page = open(table, R.id.buttonTableType).get();
        assertEquals("Отношения ФЛВЭ (Аристипп) с ЛФЭВ (Бертье)", page.getTitle());
        String html = pageHtml(page);
        assertTrue(html.contains("<b>Отношения 2143</b><br>Ваша 1-я функция у партнёра на 2-й позиции."));
        assertTrue(html.contains("<b>Физика: у вас 1-я, у партнёра 2-я</b><br>Позиции рядом"));
    }

    @Test
    public void twoSocioTypesGiveRelationAndAttractionAndOpenItsPage() {
        Activity table = open(main(), R.id.buttonTable).get();
        // Positions 1 and 2 of the socio spinners form a pair the screen calls dual. Its
        // attraction of +7 appears both on the button and on the page it opens.
        choose(table, R.id.spinnerSocio1, 1);
        choose(table, R.id.spinnerSocio2, 2);
        assertEquals("Дуальные\nПритяжение:+7", text(table, R.id.buttonTableSocio));

        Activity page = open(table, R.id.buttonTableSocio).get();
        assertEquals("Дуальные", page.getTitle());
        assertTrue(pageHtml(page).contains("Притяжение: +7"));
    }

    @Test
    public void unsetTypesGiveNotEnoughDataAndOpenNothing() {
        Activity table = open(main(), R.id.buttonTable).get();
        // Only the first type is chosen and neither socio spinner is touched, so both pairs are
        // incomplete. The clicks that follow must leave no started activity.
        choose(table, R.id.spinnerType1, 1);
        assertEquals("Недостаточно данных", text(table, R.id.buttonTableSocio));
        assertEquals("Недостаточно данных", text(table, R.id.buttonTableType));
        table.findViewById(R.id.buttonTableSocio).performClick();
        table.findViewById(R.id.buttonTableType).performClick();
        assertNull(shadowOf(table).getNextStartedActivity());
    }
}

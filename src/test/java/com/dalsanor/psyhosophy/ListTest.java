/*
 * Robolectric tests of the acquaintance list screen, which A_Main's List and Relations buttons
 * both open on different pager pages. The helpers work the way a user would: chooseMe sets the
 * user's own types on the profile screen, the add menu item opens an edit dialog that fillAndSave
 * fills and saves, and cell reads one TextView by row and column. Each test starts with EntryStore
 * unset, so the table starts empty and the first saved acquaintance is row 0.
 */
package com.dalsanor.psyhosophy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ListTest extends AppTest {

    /** Chooses the user's own socio type and type on the profile screen, kept when it pauses. */
    private static void chooseMe(int socio, int type) {
        ActivityController<? extends Activity> me = open(main(), R.id.buttonYou);
        ((Spinner) me.get().findViewById(R.id.spinnerMySocio)).setSelection(socio);
        ((Spinner) me.get().findViewById(R.id.spinnerMyType)).setSelection(type);
        // Without this pause the choices are not stored, and the relation cells read as if no type
        // of the user's own were chosen.
        me.pause();
    }

    /** Fills the open edit dialog and taps its save button. */
    private static void fillAndSave(String name, int socio, int type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editName)).setText(name);
        ((Spinner) dialog.findViewById(R.id.spinnerSocio)).setSelection(socio);
        ((Spinner) dialog.findViewById(R.id.spinnerType)).setSelection(type);
        dialog.findViewById(R.id.buttonAdd).performClick();
        // Idling the main looper lets work posted by the save button run before the table is read.
        ShadowLooper.idleMainLooper();
    }

    private static TextView cell(Activity list, int tableId, int row, int column) {
        TableLayout table = (TableLayout) list.findViewById(tableId);
        return (TextView) ((TableRow) table.getChildAt(row)).getChildAt(column);
    }

    @Test
    public void relationsTabShowsRelationAndComfortAndOpensTheDescription() {
        chooseMe(1, 1);
        Activity list = open(main(), R.id.buttonRelations).get();
        // The Relations button opens pager page 1, while the List button opens page 0.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.pager)).getCurrentItem());
        shadowOf(list).clickMenuItem(R.id.i_add);
        fillAndSave("Анна Петрова", 3, 8);

        assertEquals("Я: ИЛЭ «Дон Кихот» и ФЛВЭ (Аристипп)",
                ((TextView) list.findViewById(R.id.textTitle)).getText().toString());
        assertEquals(" Анна\n Петрова", cell(list, R.id.tableRelations, 0, 0).getText().toString());
        // Worked example: own socio 1 and partner socio 3 give getTableValue(1,3), which is row 0,
        // column 2, so 3. getRelationNames names relation 3 Активации and getOffset turns it into
        // +5. Socio 3 is ЭСЭ «Гюго» in getCharacterNames.
        assertEquals("С ЭСЭ «Гюго»\nАктивации\nПритяжение:+5",
                cell(list, R.id.tableRelations, 0, 1).getText().toString());
        assertEquals("C ЛФЭВ (Бертье)\nОтнош-е: 2143\nКомфорт: 66.7%",
                cell(list, R.id.tableRelations, 0, 2).getText().toString());

        cell(list, R.id.tableRelations, 0, 1).performClick();
        // The relation cell asks for the description page named by the relation id, here 3.
        assertEquals("page_socio_relations_3",
                shadowOf(list).getNextStartedActivity().getStringExtra("page"));
        cell(list, R.id.tableRelations, 0, 2).performClick();
        // The comfort cell opens a theory page that compares the two chosen types, and next()
        // starts it so its title and HTML can be read.
        Activity page = next(list).get();
        assertEquals("Отношения ФЛВЭ (Аристипп) с ЛФЭВ (Бертье)", page.getTitle());
        assertTrue(pageHtml(page).contains("<b>Воля: у вас 3-я, у партнёра 4-я</b>"));
    }

    @Test
    public void relationsTabSaysWhichChoiceIsMissing() {
        Activity list = open(main(), R.id.buttonRelations).get();
        shadowOf(list).clickMenuItem(R.id.i_add);
        // Without chooseMe the user's own socio type stays 0, so no relation can be looked up and
        // each cell names the choice that is missing.
        fillAndSave("Иван", 3, 0);
        assertEquals("Не выбран\nваш социотип", cell(list, R.id.tableRelations, 0, 1).getText().toString());
        assertEquals("Не выбранны\n психотипы", cell(list, R.id.tableRelations, 0, 2).getText().toString());
    }

    @Test
    public void acquaintanceIsAddedShownEditedAndDeleted() {
        Activity list = open(main(), R.id.buttonList).get();
        assertEquals(0, ((ViewPager) list.findViewById(R.id.pager)).getCurrentItem());
        shadowOf(list).clickMenuItem(R.id.i_add);
        fillAndSave("Анна Петрова", 3, 8);
        shadowOf(list).clickMenuItem(R.id.i_add);
        // Борис keeps every spinner at 0, which shows as Не выбрано, entry 0 of getCharacterNames.
        fillAndSave("Борис", 0, 0);

        assertEquals("Анна\nПетрова", cell(list, R.id.tableList, 0, 0).getText().toString());
        assertEquals("ЭСЭ «Гюго»", cell(list, R.id.tableList, 0, 1).getText().toString());
        assertEquals("ЛФЭВ (Бертье)", cell(list, R.id.tableList, 0, 2).getText().toString());
        assertEquals("Не выбрано", cell(list, R.id.tableList, 1, 1).getText().toString());

        // Each column of a row has its own tap: the name opens typing for that acquaintance, socio
        // and type open their description pages, and column 3 opens the edit dialog.
        cell(list, R.id.tableList, 0, 0).performClick();
        Activity typing = next(list).get();
        assertEquals("Типирование: Анна Петрова", typing.getTitle());
        cell(list, R.id.tableList, 0, 1).performClick();
        assertEquals("page_socio_type_3", shadowOf(list).getNextStartedActivity().getStringExtra("page"));
        cell(list, R.id.tableList, 0, 2).performClick();
        assertEquals("page_type_lfev", shadowOf(list).getNextStartedActivity().getStringExtra("page"));

        cell(list, R.id.tableList, 0, 3).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Анна Петрова", ((EditText) edit.findViewById(R.id.editName)).getText().toString());
        assertEquals(8, ((Spinner) edit.findViewById(R.id.spinnerType)).getSelectedItemPosition());
        // Saving from an opened edit dialog changes the same row in place instead of adding a new
        // one.
        fillAndSave("Анна", 3, 1);
        assertEquals("Анна", cell(list, R.id.tableList, 0, 0).getText().toString());
        assertEquals("ФЛВЭ (Аристипп)", cell(list, R.id.tableList, 0, 2).getText().toString());

        cell(list, R.id.tableList, 0, 3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonDelete).performClick();
        TableLayout table = (TableLayout) list.findViewById(R.id.tableList);
        // After row 0 is deleted only Борис is left, and he moves up to row 0.
        assertEquals(1, table.getChildCount());
        assertEquals("Борис", cell(list, R.id.tableList, 0, 0).getText().toString());
    }
}

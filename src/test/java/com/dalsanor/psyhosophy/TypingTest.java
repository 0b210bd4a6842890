/*
 * Checks manual typing. Choosing function positions on the typing screen fills a 24-row table of
 * types with percentages, the help buttons open each function's page, and tapping a type in the
 * table saves it. On reopening, the choices are kept and the main screen's own-type spinner shows
 * the saved type.
 */
package com.dalsanor.psyhosophy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TypingTest extends AppTest {

    /**
     * Returns one cell of the result table; TestingTest uses it as well. Column 0 holds the type
     * name, column 1 its percentage, and column 2 the control that saves the type.
     */
    static TextView result(Activity activity, int row, int column) {
        TableLayout table = (TableLayout) activity.findViewById(R.id.tableResult);
        return (TextView) ((TableRow) table.getChildAt(row)).getChildAt(column);
    }

    @Test
    public void choicesGiveTypesAreKeptAndTheChosenTypeIsSaved() {
        Activity me = open(main(), R.id.buttonYou).get();
        ActivityController<? extends Activity> typing = open(me, R.id.buttonTyping);
        Activity screen = typing.get();
        assertEquals("Типирование меня", screen.getTitle());
        ((Spinner) screen.findViewById(R.id.spinnerF1)).setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals(24, ((TableLayout) screen.findViewById(R.id.tableResult)).getChildCount());
        assertEquals("ФЛВЭ (Аристипп)", result(screen, 0, 0).getText().toString());
        assertEquals("16.67%", result(screen, 0, 1).getText().toString());
        assertEquals("0.0%", result(screen, 6, 1).getText().toString());

        // The help buttons, in F, L, V, E order, must each open the matching function page.
        int[] help = {R.id.buttonF_help, R.id.buttonL_help, R.id.buttonV_help, R.id.buttonE_help};
        String[] pages = {"page_function_f", "page_function_l", "page_function_v", "page_function_e"};
        for (int i = 0; i < 4; i++) {
            screen.findViewById(help[i]).performClick();
            assertEquals(pages[i], shadowOf(screen).getNextStartedActivity().getStringExtra("page"));
        }
        result(screen, 0, 0).performClick();
        assertEquals("page_type_flve", shadowOf(screen).getNextStartedActivity().getStringExtra("page"));
        result(screen, 0, 2).performClick();
        // The screen is paused before a new copy is opened. That copy shows spinnerF1 at 2 and
        // spinnerF2 at 1, although the test set only F1.
        typing.pause();

        Activity again = open(me, R.id.buttonTyping).get();
        assertEquals(2, ((Spinner) again.findViewById(R.id.spinnerF1)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) again.findViewById(R.id.spinnerF2)).getSelectedItemPosition());
        // The type saved from row 0 appears as position 1 in the main screen's own-type spinner.
        assertEquals(1, ((Spinner) open(main(), R.id.buttonYou).get()
                .findViewById(R.id.spinnerMyType)).getSelectedItemPosition());
    }
}

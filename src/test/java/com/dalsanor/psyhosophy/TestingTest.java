/*
 * Walks the self-test path: from the main screen through the buttonYou screen to the testing
 * screen, then into the F questionnaire. Checked statements are scored per position once the test
 * is finished. The testing screen then shows those scores and a type table with percentages, and
 * its reset control clears them.
 */
package com.dalsanor.psyhosophy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TestingTest extends AppTest {

    /**
     * Returns the checkbox of one statement, which is the first cell of that row in the
     * questionnaire table.
     */
    private static CheckBox statement(Activity test, int index) {
        TableLayout table = (TableLayout) test.findViewById(R.id.tableTest);
        return (CheckBox) ((TableRow) table.getChildAt(index)).getChildAt(0);
    }

    private static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    @Test
    public void checkedAnswersGiveScoresAndTypesAndAreReset() {
        ActivityController<? extends Activity> testing = open(open(main(), R.id.buttonYou).get(), R.id.buttonTest);
        Activity test = open(testing.get(), R.id.buttonTest_F).get();
        assertEquals(8, ((TableLayout) test.findViewById(R.id.tableTest)).getChildCount());
        // Statements 0, 4 and 6 are checked. The expected scores below give 1.0 to the first
        // position and 0.5 to the third, and nothing to the rest.
        statement(test, 0).setChecked(true);
        statement(test, 4).setChecked(true);
        statement(test, 6).setChecked(true);
        test.findViewById(R.id.buttonTestFinish).performClick();

        // The scores are read only after the testing screen has been paused and resumed following
        // the finish click.
        testing.pause().resume();
        assertEquals("1Ф:1.0   2Ф:0.0   3Ф:0.5   4Ф:0.0", text(testing.get(), R.id.textView_F));
        assertEquals("1Л:0.0   2Л:0.0   3Л:0.0   4Л:0.0", text(testing.get(), R.id.textView_L));

        Activity screen = testing.get();
        // Row 0 is ФЛВЭ at 11.11% and row 6 is at 5.56%. Tapping column 0 opens that type's page,
        // and tapping column 2 stores its index, 1, as field 4 of entry 0.
        assertEquals("ФЛВЭ (Аристипп)", TypingTest.result(screen, 0, 0).getText().toString());
        assertEquals("11.11%", TypingTest.result(screen, 0, 1).getText().toString());
        assertEquals("5.56%", TypingTest.result(screen, 6, 1).getText().toString());
        TypingTest.result(screen, 0, 0).performClick();
        assertEquals("page_type_flve", shadowOf(screen).getNextStartedActivity().getStringExtra("page"));
        TypingTest.result(screen, 0, 2).performClick();
        assertEquals("1", EntryStore.getEntry(0)[4]);

        // The reset button applies option 2, then returns the spinner to position 0 and zeroes the
        // F scores.
        Spinner reset = (Spinner) screen.findViewById(R.id.spinnerTestReset);
        reset.setSelection(2);
        screen.findViewById(R.id.buttonTestReset).performClick();
        assertEquals(0, reset.getSelectedItemPosition());
        assertEquals("1Ф:0.0   2Ф:0.0   3Ф:0.0   4Ф:0.0", text(screen, R.id.textView_F));
    }
}

/*
 * Robolectric tests of the profile screen opened by A_Main's You button. Its two spinners are
 * saved on pause into entry 0 of EntryStore and read back on the next visit, and its four buttons
 * open pages keyed to those choices.
 */
package com.dalsanor.psyhosophy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.dalsanor.psyhosophy.activities.H_Testing;
import com.dalsanor.psyhosophy.activities.H_Typing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MeTest extends AppTest {
    private static Spinner spinner(Activity me, int id) {
        return (Spinner) me.findViewById(id);
    }

    @Test
    public void choicesAreKeptInEntryZeroAndButtonsOpenTheirPages() {
        ActivityController<? extends Activity> controller = open(main(), R.id.buttonYou);
        Activity me = controller.get();
        spinner(me, R.id.spinnerMySocio).setSelection(3);
        spinner(me, R.id.spinnerMyType).setSelection(8);
        controller.pause();
        // The chosen socio and type land at positions 3 and 4 of entry 0, after three other fields
        // that the test expects as shown.
        assertArrayEquals(new String[] {"LOL", "-1", "1900", "3", "8"}, EntryStore.getEntry(0));

        Activity again = open(main(), R.id.buttonYou).get();
        assertEquals(3, spinner(again, R.id.spinnerMySocio).getSelectedItemPosition());
        assertEquals(8, spinner(again, R.id.spinnerMyType).getSelectedItemPosition());
        again.findViewById(R.id.buttonMeSocio).performClick();
        // Socio 3 opens page_socio_type_3 and type 8 opens page_type_lfev, the same page names the
        // list screen uses.
        assertEquals("page_socio_type_3", shadowOf(again).getNextStartedActivity().getStringExtra("page"));
        again.findViewById(R.id.buttonMeType).performClick();
        assertEquals("page_type_lfev", shadowOf(again).getNextStartedActivity().getStringExtra("page"));
        again.findViewById(R.id.buttonTyping).performClick();
        Intent typing = shadowOf(again).getNextStartedActivity();
        assertEquals(H_Typing.class.getName(), typing.getComponent().getClassName());
        // Typing is started with id 0, the entry that holds the user's own choices.
        assertEquals("0", typing.getStringExtra("id"));
        again.findViewById(R.id.buttonTest).performClick();
        assertEquals(H_Testing.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unchosenTypesOpenNoPage() {
        Activity me = open(main(), R.id.buttonYou).get();
        me.findViewById(R.id.buttonMeSocio).performClick();
        me.findViewById(R.id.buttonMeType).performClick();
        // With both spinners at 0, which is Не выбрано, neither page button starts anything.
        assertNull(shadowOf(me).getNextStartedActivity());
    }
}

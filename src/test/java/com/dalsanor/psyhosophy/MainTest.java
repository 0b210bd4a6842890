package com.dalsanor.psyhosophy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalsanor.psyhosophy.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTest {
    @Test
    public void startsWithAboutPageAndButtonsOpenTheirScreens() {
        A_Main main = Robolectric.buildActivity(A_Main.class).setup().get();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(A_Theory_Page.class.getName(), about.getComponent().getClassName());
        assertEquals("page_about", about.getStringExtra("page"));

        int[] buttons = {R.id.buttonTheory, R.id.buttonYou, R.id.buttonList, R.id.buttonRelations,
                R.id.buttonTable, R.id.buttonOptions, R.id.buttonAbout, R.id.buttonApps};
        Class<?>[] screens = {A_Theory_Menu.class, A_Me.class, H_List.class, H_List.class,
                A_Table.class, A_Options.class, A_Theory_Page.class, A_Apps.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}

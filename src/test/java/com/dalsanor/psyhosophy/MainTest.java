/*
 * Robolectric tests of the start screen A_Main: what its first and later launches open by
 * themselves, which screen each button and menu item starts, and how the background follows
 * orientation. Started intents are read back one at a time through startedClass, which gives null
 * once none are queued.
 */
package com.dalsanor.psyhosophy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.dalsanor.psyhosophy.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTest {
    private static String startedClass(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static Drawable background(A_Main main) {
        return main.findViewById(R.id.mainScreen).getBackground();
    }

    @Test
    public void startsWithAboutPageAndButtonsOpenTheirScreens() {
        // Built directly instead of through main(), which would drop the about page this test
        // checks.
        A_Main main = Robolectric.buildActivity(A_Main.class).setup().get();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(A_Theory_Page.class.getName(), about.getComponent().getClassName());
        assertEquals("page_about", about.getStringExtra("page"));
        assertEquals("share", about.getStringExtra("menu"));
        Drawable portrait = background(main);
        // A portrait screen gets a background image taller than it is wide; the landscape test
        // below checks the reverse.
        assertTrue(portrait.getIntrinsicWidth() < portrait.getIntrinsicHeight());

        int[] buttons = {R.id.buttonTheory, R.id.buttonYou, R.id.buttonList, R.id.buttonRelations,
                R.id.buttonTable, R.id.buttonOptions, R.id.buttonAbout, R.id.buttonApps};
        // List and Relations both start H_List; the list tests show they differ in the pager page
        // it opens.
        Class<?>[] screens = {A_Theory_Menu.class, A_Me.class, H_List.class, H_List.class,
                A_Table.class, A_Options.class, A_Theory_Page.class, A_Apps.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Each click queues one intent, and startedClass takes it before the next click, so a
            // button that started nothing or the wrong screen fails here.
            assertEquals(screens[i].getName(), startedClass(main));
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeGetsTheOtherBackground() {
        Drawable landscape = background(main());
        assertTrue(landscape.getIntrinsicWidth() > landscape.getIntrinsicHeight());
    }

    @Test
    public void nextStartOpensAppsScreenOnce() {
        // next() runs the about page from the first launch; the second launch then opens A_Apps,
        // and a third opens nothing.
        next(Robolectric.buildActivity(A_Main.class).setup().get());
        A_Main second = Robolectric.buildActivity(A_Main.class).setup().get();
        assertEquals(A_Apps.class.getName(), startedClass(second));
        assertNull(startedClass(Robolectric.buildActivity(A_Main.class).setup().get()));
    }

    @Test
    public void optionsMenuSharesRatesAndOpensOptions() {
        A_Main main = main();
        shadowOf(main).clickMenuItem(R.id.item_share);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        // The share item opens a fixed community page with ACTION_VIEW, not a send intent.
        assertEquals("https://vk.example/community", share.getDataString());
        shadowOf(main).clickMenuItem(R.id.item_market);
        assertEquals("market://details?id=com.dalsanor.psyhosophy",
                shadowOf(main).getNextStartedActivity().getDataString());

        Activity about = open(main, R.id.buttonAbout).get();
        // The about page, opened as A_Theory_Page, has a menu item that leads to the options
        // screen.
        shadowOf(about).clickMenuItem(R.id.i_go_options);
        assertEquals(A_Options.class.getName(), startedClass(about));
    }

    @Test
    public void appsScreenButtonsOpenTheirStoreLinks() {
        Activity apps = open(main(), R.id.buttonApps).get();
        int[] buttons = {R.id.buttonApp_andro, R.id.buttonApp_ios, R.id.buttonAppMetro_andro,
                R.id.buttonAppMetro_ios, R.id.buttonAppMetro_win};
        String[] links = {"market://details?id=com.dalsanor.psyhosophy",
                "https://apps.example/ios/psyhosophy", "https://apps.example/android/metro",
                "https://apps.example/ios/metro", "https://apps.example/windows/metro"};
        for (int i = 0; i < buttons.length; i++) {
            apps.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(apps).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // Each store button on the apps screen must give ACTION_VIEW with its own fixed link,
            // in the same order as the two arrays.
            assertEquals(links[i], intent.getDataString());
        }
    }
}

/*
 * Exercises the theory screens: menus whose rows are found by their text, submenus and pages
 * opened by tapping those rows, and the HTML built for a page with its title, version, image and
 * font size. It also covers the first-run start button. Pages are checked through the HTML they
 * hold. The font size set with the zoom buttons is kept as the "font_size" option and used by
 * pages opened later.
 */
package com.dalsanor.psyhosophy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.dalsanor.psyhosophy.activities.A_Main;
import com.dalsanor.psyhosophy.activities.A_Theory_Menu;
import com.dalsanor.psyhosophy.activities.A_Theory_Page;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TheoryTest extends AppTest {

    /** The menu row whose text is the given label. */
    private static View item(Activity menu, String label) {
        // Scans only the first cell of each row and fails the test when no row matches, instead of
        // returning null.
        TableLayout table = (TableLayout) menu.findViewById(R.id.tableMenu);
        for (int i = 0; i < table.getChildCount(); i++) {
            View cell = ((TableRow) table.getChildAt(i)).getChildAt(0);
            if (label.equals(((TextView) cell).getText().toString())) return cell;
        }
        throw new AssertionError("no menu item " + label);
    }

    @Test
    public void menuOpensSubmenuAndPage() {
        Activity menu = open(main(), R.id.buttonTheory).get();
        assertEquals("Теория", menu.getTitle());
        item(menu, "Психотипы").performClick();
        Activity types = next(menu).get();
        assertEquals("Психотипы", types.getTitle());
        item(types, "ЛВЭФ (Эйнштейн)").performClick();
        Activity page = next(types).get();
        assertEquals("ЛВЭФ (Эйнштейн)", page.getTitle());
        // Separate lines of the page text come out joined by HTML line breaks.
        assertTrue(pageHtml(page).contains("1. Логика — уверенная, ведущая<br>2. Воля"));
    }

    @Test
    public void pageShowsTitleAndBodyWithVersion() {
        Activity page = open(main(), R.id.buttonAbout).get();
        assertEquals("О программе", page.getTitle());
        String html = pageHtml(page);
        // The version placeholder in the about text is replaced here with 1.0, and the page style
        // sets 13pt.
        assertTrue(html.contains("версия 1.0."));
        assertTrue(html.contains("font-size: 13pt"));
    }

    @Test
    public void unknownImageEmbedsImgError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), A_Theory_Page.class)
                .putExtra("text", "Картинка\nдо <img nosuch> после");
        Activity page = Robolectric.buildActivity(A_Theory_Page.class, intent).setup().get();
        String html = pageHtml(page);
        // An img tag naming no known image becomes a 32 by 32 inline JPEG encoded as base64, and
        // the text on either side is kept.
        assertTrue(html, html.contains("до <img width=\"32\" height=\"32\" src=\"data:image/jpeg;base64,"));
        assertTrue(html.contains(" /> после"));
    }

    @Test
    public void menuItemWithoutSubmenuFileOpensNothing() {
        // Opening the menu screen on "page_about" turns each of its lines into an item. The item
        // tapped below names no submenu file, so the tap starts nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), A_Theory_Menu.class)
                .putExtra("menu", "page_about");
        Activity menu = Robolectric.buildActivity(A_Theory_Menu.class, intent).setup().get();
        item(menu, "по типологии, версия <version>.").performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void pageWithoutFileSaysNotFound() {
        // A page name that has no file yields a not-found message that repeats the name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), A_Theory_Page.class)
                .putExtra("page", "page_none");
        Activity page = Robolectric.buildActivity(A_Theory_Page.class, intent).setup().get();
        assertTrue(pageHtml(page).contains("Страница не найдена:<br> page_none<"));
    }

    @Test
    public void zoomButtonsKeepFontSizeWithinFiveToThirtyAndSaveIt() {
        Activity page = open(main(), R.id.buttonAbout).get();
        ZoomControls zoom = (ZoomControls) page.findViewById(R.id.zoomPage);
        // The test takes child 0 of the ZoomControls as zoom out and child 1 as zoom in.
        View zoomOut = zoom.getChildAt(0);
        View zoomIn = zoom.getChildAt(1);
        // Twenty steps up stop at 30pt and thirty steps down stop at 5pt. Each size is stored as
        // the "font_size" option, and a newly opened About page reads the stored 5pt.
        for (int i = 0; i < 20; i++) zoomIn.performClick();
        assertTrue(pageHtml(page).contains("font-size: 30pt"));
        assertEquals("30", EntryStore.getOption("font_size", ""));
        for (int i = 0; i < 30; i++) zoomOut.performClick();
        assertTrue(pageHtml(page).contains("font-size: 5pt"));
        assertEquals("5", EntryStore.getOption("font_size", ""));
        assertTrue(pageHtml(open(main(), R.id.buttonAbout).get()).contains("font-size: 5pt"));
    }

    @Test
    public void startButtonShowsOnFirstRunOnlyAndClosesThePage() {
        // Setting up A_Main on a first run starts a page that holds buttonStart. Tapping it
        // finishes that page, and later About pages have no such button.
        A_Main main = Robolectric.buildActivity(A_Main.class).setup().get();
        Activity first = next(main).get();
        first.findViewById(R.id.buttonStart).performClick();
        assertTrue(first.isFinishing());
        assertNull(open(main, R.id.buttonAbout).get().findViewById(R.id.buttonStart));
    }
}

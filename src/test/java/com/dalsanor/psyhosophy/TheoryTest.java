package com.dalsanor.psyhosophy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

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
        assertTrue(pageHtml(page).contains("1. Логика — уверенная, ведущая<br>2. Воля"));
    }

    @Test
    public void pageShowsTitleAndBodyWithVersion() {
        Activity page = open(main(), R.id.buttonAbout).get();
        assertEquals("О программе", page.getTitle());
        String html = pageHtml(page);
        assertTrue(html.contains("версия 1.0."));
        assertTrue(html.contains("font-size: 13pt"));
    }

    @Test
    public void unknownImageEmbedsImgError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), A_Theory_Page.class)
                .putExtra("text", "Картинка\nдо <img nosuch> после");
        Activity page = Robolectric.buildActivity(A_Theory_Page.class, intent).setup().get();
        String html = pageHtml(page);
        assertTrue(html, html.contains("до <img width=\"32\" height=\"32\" src=\"data:image/jpeg;base64,"));
        assertTrue(html.contains(" /> после"));
    }
}

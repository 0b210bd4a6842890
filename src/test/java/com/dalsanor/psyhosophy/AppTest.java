package com.dalsanor.psyhosophy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dalsanor.psyhosophy.activities.A_Main;
import com.dalsanor.psyhosophy.activities.A_Theory_Page;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * Base of the tests: EntryStore keeps its preference files in static fields, which would outlive
 * the application of an earlier test, so each test starts with them unset, as in a new process. The helpers run the
 * screens as the app joins them: A_Main's buttons, then each started intent.
 */
public abstract class AppTest {
    @Before
    public final void resetEntryStore() throws Exception {
        for (String name : new String[] {"listPrefs", "listEditor", "optionsPrefs", "optionsEditor"}) {
            Field field = EntryStore.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The page's image zoom is static too and starts at 10 in a new process.
        Field fullZoom = A_Theory_Page.class.getDeclaredField("fullZoom");
        fullZoom.setAccessible(true);
        fullZoom.set(null, 10);
    }

    /** Starts A_Main and drops the about page that its first run asks for. */
    protected static A_Main main() {
        A_Main main = Robolectric.buildActivity(A_Main.class).setup().get();
        shadowOf(main).getNextStartedActivity();
        return main;
    }

    /** Taps a view of the activity and starts the screen that the tap asked for. */
    protected static ActivityController<? extends Activity> open(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        return next(activity);
    }

    /** Starts the activity that the given one asked for last. */
    protected static ActivityController<? extends Activity> next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(cls, intent).setup();
            ShadowLooper.idleMainLooper();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The HTML that a theory page loaded into its WebView. */
    protected static String pageHtml(Activity page) {
        WebView web = (WebView) page.findViewById(R.id.webPage);
        return shadowOf(web).getLastLoadData().data;
    }
}

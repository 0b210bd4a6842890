/*
 * Robolectric tests of the options screen: values set with the seek bars, the checkbox and the
 * theme spinner must come back when the screen is reopened and must change how a theory page is
 * rendered.
 */
package com.dalsanor.psyhosophy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalsanor.psyhosophy.activities.A_Theory_Page;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest extends AppTest {

    /** Drags a seek bar to the given value and lets go. */
    private static void drag(Activity options, int seekBarId, int progress) {
        SeekBar bar = (SeekBar) options.findViewById(seekBarId);
        bar.setProgress(progress);
        // setProgress does not call onStopTrackingTouch, so the listener is called directly, as it
        // would be when a finger lets go.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    @Test
    public void savedOptionsChangeThePages() {
        Activity options = open(main(), R.id.buttonOptions).get();
        assertEquals("100%", text(options, R.id.textViewPageZoomValue));
        assertEquals("13", text(options, R.id.textViewFontSizeValue));
        drag(options, R.id.seekBarPageZoom, 15);
        drag(options, R.id.seekBarFontSize, 20);
        // Zoom is shown as ten times the progress: the default 10 reads 100%, and 15 reads 150%.
        assertEquals("150%", text(options, R.id.textViewPageZoomValue));
        ((CheckBox) options.findViewById(R.id.checkButtonsZoom)).setChecked(false);
        ((Spinner) options.findViewById(R.id.spinnerTheme)).setSelection(1);
        // Idles the main looper so work posted by the checkbox and spinner changes runs before the
        // screen is reopened.
        ShadowLooper.idleMainLooper();

        Activity reopened = open(main(), R.id.buttonOptions).get();
        assertEquals("20", text(reopened, R.id.textViewFontSizeValue));
        assertEquals(1, ((Spinner) reopened.findViewById(R.id.spinnerTheme)).getSelectedItemPosition());
        assertEquals(false, ((CheckBox) reopened.findViewById(R.id.checkButtonsZoom)).isChecked());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), A_Theory_Page.class)
                .putExtra("text", "Картинка\n<img nosuch>");
        // The page is built straight from a text extra, with no raw resource behind it.
        Activity page = Robolectric.buildActivity(A_Theory_Page.class, intent).setup().get();
        String html = pageHtml(page);
        // Theme 1 gives black text on white, and the font size 20 chosen above reaches the page in
        // points.
        assertTrue(html.contains("style=\"color:black; background-color: white; font-size: 20pt\""));
        assertTrue(html.contains("<img width=\"48\" height=\"48\""));
        // With the zoom buttons unchecked, the page has no zoom control view at all.
        assertNull(page.findViewById(R.id.zoomPage));
    }
}

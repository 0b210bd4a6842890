package com.dalsanor.psyhosophy;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsanor.psyhosophy.activities.A_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part for the README's start command: launches A_Main under Robolectric and prints
 * what its screen shows. Not a test; surefire runs it only when named with -Dtest=MainHost.
 */
@RunWith(RobolectricTestRunner.class)
public class MainHost {
    @Test
    public void run() {
        A_Main main = Robolectric.buildActivity(A_Main.class).setup().get();
        System.out.println("== " + main.getTitle() + " ==");
        ViewGroup screen = (ViewGroup) main.findViewById(R.id.mainScreen);
        for (int i = 0; i < screen.getChildCount(); i++) {
            System.out.println("[ " + ((TextView) screen.getChildAt(i)).getText() + " ]");
        }
    }
}

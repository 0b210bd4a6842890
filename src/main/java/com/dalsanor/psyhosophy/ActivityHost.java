/*
 * Contract for a host that exposes its ActionBarActivity, shows a fragment given an int, and
 * offers update.
 */
package com.dalsanor.psyhosophy;

import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;

public interface ActivityHost {

	public ActionBarActivity getActivity();
    public void showFragment(int i, Fragment fragment);
    public void update();
}

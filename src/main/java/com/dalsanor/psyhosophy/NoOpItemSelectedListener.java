/*
 * Selection listener whose callbacks for a chosen item and for no selection both do nothing.
 */
package com.dalsanor.psyhosophy;

import android.view.View;
import android.widget.AdapterView;

final class NoOpItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parentView) {
    }

}

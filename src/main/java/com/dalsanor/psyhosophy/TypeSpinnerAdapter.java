/*
 * Array-backed adapter of type label strings that also holds an integer theme passed at
 * construction.
 */
package com.dalsanor.psyhosophy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

final class TypeSpinnerAdapter extends ArrayAdapter<String> {

    private int theme;

    TypeSpinnerAdapter(Context context, int resource, String[] types, int theme) {
        super(context, resource, types);
        this.theme = theme;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // Delegating unchanged means each row uses the layout resource given to the constructor.
        return super.getView(position, convertView, parent);
    }
}

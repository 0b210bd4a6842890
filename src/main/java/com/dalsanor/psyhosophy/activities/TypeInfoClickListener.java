/*
 * Opens a ContactEditDialog for the stored entry id, using ListEditFragment's static host
 * activity. The sender argument is not kept.
 */
package com.dalsanor.psyhosophy.activities;

import android.view.View;

final class TypeInfoClickListener implements View.OnClickListener {
    private int id;

    TypeInfoClickListener(ListEditFragment sender, int id) {
        this.id = id;
    }

    @Override
    public final void onClick(View v) {
        new ContactEditDialog(ListEditFragment.activity, this.id).show();
    }
}

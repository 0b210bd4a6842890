package com.dalsanor.psyhosophy.activities;

import android.view.View;

/**
 * Opens a ContactEditDialog for the id given at construction. sender is not kept.
 */
final class TypeInfoClickListener implements View.OnClickListener {
    private int ind;

    TypeInfoClickListener(ListEditFragment sender, int type_id) {
        this.ind = type_id;
    }

    @Override
    public final void onClick(View v) {
        new ContactEditDialog(ListEditFragment.activity, this.ind).show();
    }
}

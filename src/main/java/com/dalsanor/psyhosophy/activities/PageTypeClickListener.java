/*
 * Opens A_Theory_Page on the page for one type: index i becomes "page_type_" plus
 * getTypeCodes()[i]. The activity comes from ListEditFragment's static field, which also starts
 * it.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

import com.dalsanor.psyhosophy.TypeRelations;

final class PageTypeClickListener implements View.OnClickListener {
    private int index;

    PageTypeClickListener(ListEditFragment sender, int type_id) {
        this.index = type_id;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(ListEditFragment.activity, A_Theory_Page.class);
        intent.putExtra("page", "page_type_" + TypeRelations.getTypeCodes()[this.index]);
        ListEditFragment.activity.startActivity(intent);
    }
}

/*
 * Opens A_Theory_Page on the page for one socio relation. RelationsFragment passes relation ids
 * from 1 to 16, so id 3 opens page_socio_relations_3. The intent uses the static host activity,
 * and the fragment starts it.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

final class RelationButtonListener implements View.OnClickListener {
    private RelationsFragment myRelationsFragment;
    private int ind;

    RelationButtonListener(RelationsFragment sender, int description_id) {
        this.myRelationsFragment = sender;
        this.ind = description_id;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(RelationsFragment.activity_complex, A_Theory_Page.class);
        intent.putExtra("page", "page_socio_relations_" + this.ind);
        myRelationsFragment.startActivity(intent);
    }
}

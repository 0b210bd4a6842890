/*
 * Opens A_Theory_Page with a text extra describing how two type codes relate. RelationsFragment
 * creates one listener per row, passing the user's code and that entry's code.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

import com.dalsanor.psyhosophy.TypeRelations;

final class CompatibilityClickListener implements View.OnClickListener {
    private RelationsFragment myRelationsFragment;
    private String code1;
    private String code2;


    CompatibilityClickListener(RelationsFragment sender, String code1, String code2) {
        this.myRelationsFragment = sender;
        this.code1 = code1;
        this.code2 = code2;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(RelationsFragment.activity_complex, A_Theory_Page.class);
        // The description is computed when the button is clicked, from the two codes captured at
        // construction, so each button describes the pair shown on its own row.
        intent.putExtra("text", TypeRelations.describeRelation(RelationsFragment.activity_complex, this.code1, this.code2));
        this.myRelationsFragment.startActivity(intent);
    }
}

/*
 * Opens A_Theory_Page on the page named page_function_l when the help button is clicked. The
 * intent's context is the activity held statically on TypingEditFragment, and the fragment starts
 * it.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

final class FunctionLClickListener implements View.OnClickListener {
    private TypingEditFragment myTypingFragment;

    FunctionLClickListener(TypingEditFragment sender) {
        this.myTypingFragment = sender;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(TypingEditFragment.activity_complex, A_Theory_Page.class);
        intent.putExtra("page", "page_function_l");
        this.myTypingFragment.startActivity(intent);
    }
}

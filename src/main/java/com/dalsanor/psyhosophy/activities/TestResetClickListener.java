/*
 * Clears stored test answers according to the reset spinner. Position 1 blanks all four answer
 * options, positions 2 to 5 blank only F, L, V or E, and 0 changes nothing. Afterwards the spinner
 * returns to 0 and the scores are recomputed, so each reset choice applies to one click only.
 */
package com.dalsanor.psyhosophy.activities;

import android.view.View;

import com.dalsanor.psyhosophy.EntryStore;

final class TestResetClickListener implements View.OnClickListener {
    private TestFragment myTestFragment;

    TestResetClickListener(TestFragment sender) {
        this.myTestFragment = sender;
    }

    @Override
    public final void onClick(View v) {
        int f = this.myTestFragment.resetSpinner.getSelectedItemPosition();
        if (f == 1) {
            EntryStore.setOption("test_answers_f", "");
            EntryStore.setOption("test_answers_l", "");
            EntryStore.setOption("test_answers_v", "");
            EntryStore.setOption("test_answers_e", "");
        }
        if (f == 2) {
            EntryStore.setOption("test_answers_f", "");
        }
        if (f == 3) {
            EntryStore.setOption("test_answers_l", "");
        }
        if (f == 4) {
            EntryStore.setOption("test_answers_v", "");
        }
        if (f == 5) {
            EntryStore.setOption("test_answers_e", "");
        }
        this.myTestFragment.resetSpinner.setSelection(0);
        this.myTestFragment.refreshScores();
    }
}

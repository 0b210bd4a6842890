/*
 * Starts A_Test_1 with extra f set to "F", the same letter TestFragment passes to computeResults
 * for the F score line. The fragment starts the activity.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;

final class TestFClickListener implements View.OnClickListener {
    private TestFragment myTestFragment;

    TestFClickListener(TestFragment sender) {
        this.myTestFragment = sender;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(TestFragment.activity_complex, A_Test_1.class);
        intent.putExtra("f", "F");
        this.myTestFragment.startActivity(intent);
    }
}

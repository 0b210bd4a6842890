/*
 * Shows four test launch buttons, one score line per test and a reset control. onCreateView binds
 * the views and attaches one click listener per button. It then fills the reset spinner, registers
 * the fragment in H_Testing.testFragment, shows the scores and asks the host to update.
 * refreshScores recomputes all four lines through A_Test_1.computeResults, and
 * TestResetClickListener calls it again after each reset.
 */
package com.dalsanor.psyhosophy.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalsanor.psyhosophy.EntryStore;
import com.dalsanor.psyhosophy.R;

/**
 * Fragment showing the test buttons, their scores and the reset options.
 */
public final class TestFragment extends Fragment {
    /**
     * Taken from H_Testing.instance at construction. It is the context for the spinner and the
     * score computation, and the listeners read it to build intents.
     */
    static H_Testing activity_complex;
    private Button fButton;
    private Button lButton;
    private Button vButton;
    private Button eButton;
    private TextView fResultText;
    private TextView lResultText;
    private TextView vResultText;
    private TextView eResultText;
    private Button resetButton;
    /**
     * Package-visible so that TestResetClickListener can read the chosen position and set it back
     * to 0.
     */
    Spinner resetSpinner;

    public TestFragment() {
        activity_complex = H_Testing.instance;
        Bundle args = new Bundle();
        args.putInt("section_number", 1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.t_test, container, false);
        this.fButton = (Button) rootView.findViewById(R.id.buttonTest_F);
        this.lButton = (Button) rootView.findViewById(R.id.buttonTest_L);
        this.vButton = (Button) rootView.findViewById(R.id.buttonTest_V);
        this.eButton = (Button) rootView.findViewById(R.id.buttonTest_E);
        this.resetButton = (Button) rootView.findViewById(R.id.buttonTestReset);
        this.resetSpinner = (Spinner) rootView.findViewById(R.id.spinnerTestReset);
        this.fResultText = (TextView) rootView.findViewById(R.id.textView_F);
        this.lResultText = (TextView) rootView.findViewById(R.id.textView_L);
        this.vResultText = (TextView) rootView.findViewById(R.id.textView_V);
        this.eResultText = (TextView) rootView.findViewById(R.id.textView_E);

        this.fButton.setOnClickListener(new TestFClickListener(this));
        this.lButton.setOnClickListener(new TestLClickListener(this));
        this.vButton.setOnClickListener(new TestVClickListener(this));
        this.eButton.setOnClickListener(new TestEClickListener(this));
        this.resetButton.setOnClickListener(new TestResetClickListener(this));

        // Position 0 keeps the answers, 1 resets all four tests, and 2 to 5 reset F, L, V and E in
        // that order. TestResetClickListener depends on this order. The initial selection is 0,
        // and no listener is attached.
        EntryStore.setupSpinner(this.resetSpinner, activity_complex, new String[]{"Не сбрасывать", "Сбросить всё", "Сбросить Физику", "Сбросить Логику", "Сбросить Волю", "Сбросить Эмоцию"}, 0, null, activity_complex.themeMode);
        H_Testing.testFragment = this;
        refreshScores();
        activity_complex.update();
        return rootView;
    }

    public final void refreshScores() {
        float[] res;
        // Each call must return at least four values, one for each position 1 to 4 of the given
        // function. The letter passed matches the one the matching launch listener sends to
        // A_Test_1.
        res = A_Test_1.computeResults(activity_complex, "F");
        this.fResultText.setText("1Ф:" + res[0] + "   2Ф:" + res[1] + "   3Ф:" + res[2] + "   4Ф:" + res[3]);
        res = A_Test_1.computeResults(activity_complex, "L");
        this.lResultText.setText("1Л:" + res[0] + "   2Л:" + res[1] + "   3Л:" + res[2] + "   4Л:" + res[3]);
        res = A_Test_1.computeResults(activity_complex, "V");
        this.vResultText.setText("1В:" + res[0] + "   2В:" + res[1] + "   3В:" + res[2] + "   4В:" + res[3]);
        res = A_Test_1.computeResults(activity_complex, "E");
        this.eResultText.setText("1Э:" + res[0] + "   2Э:" + res[1] + "   3Э:" + res[2] + "   4Э:" + res[3]);
    }
}

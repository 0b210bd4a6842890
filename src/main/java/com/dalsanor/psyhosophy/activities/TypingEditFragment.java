/*
 * Lets the user mark each of the four positions of the F, L, V and E functions with one of three
 * answers, using sixteen spinners. onCreateView binds the spinners and help buttons and fills
 * every spinner with the same three items, defaulting to the middle one. It then restores saved
 * selections for the host's typeId and registers with H_Typing before triggering an update.
 * readSelections returns the current positions as a 4×4 array. H_Typing.update passes that array
 * to TypeRelations, and saveAnswers stores it through EntryStore.saveType.
 */
package com.dalsanor.psyhosophy.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import com.dalsanor.psyhosophy.EntryStore;
import com.dalsanor.psyhosophy.R;

/**
 * Fragment for editing the function positions of a type.
 */
public final class TypingEditFragment extends Fragment {
    /**
     * Copied from H_Typing.instance at construction, so the host must be created first. The help
     * listeners also build their intents from it.
     */
    static H_Typing activity_complex;
    private Button fHelp;
    private Button lHelp;
    private Button vHelp;
    private Button eHelp;
    /**
     * -1 means there is nothing to load or save. Otherwise it holds the host's typeId, where 0 is
     * the user's own entry.
     */
    private int selectedId = -1;
    /**
     * Each array is indexed by position 0 to 3, matching spinners F1 to F4 (and likewise L, V and
     * E) and the inner arrays of readSelections.
     */
    private Spinner[] fSpinners = new Spinner[4];
    private Spinner[] lSpinners = new Spinner[4];
    private Spinner[] vSpinners = new Spinner[4];
    private Spinner[] eSpinners = new Spinner[4];

    public TypingEditFragment() {
        activity_complex = H_Typing.instance;
        Bundle args = new Bundle();
        args.putInt("section_number", 1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.t_typing_edit, container, false);
        this.fHelp = (Button) rootView.findViewById(R.id.buttonF_help);
        this.lHelp = (Button) rootView.findViewById(R.id.buttonL_help);
        this.vHelp = (Button) rootView.findViewById(R.id.buttonV_help);
        this.eHelp = (Button) rootView.findViewById(R.id.buttonE_help);
        this.fSpinners[0] = (Spinner) rootView.findViewById(R.id.spinnerF1);
        this.fSpinners[1] = (Spinner) rootView.findViewById(R.id.spinnerF2);
        this.fSpinners[2] = (Spinner) rootView.findViewById(R.id.spinnerF3);
        this.fSpinners[3] = (Spinner) rootView.findViewById(R.id.spinnerF4);
        this.lSpinners[0] = (Spinner) rootView.findViewById(R.id.spinnerL1);
        this.lSpinners[1] = (Spinner) rootView.findViewById(R.id.spinnerL2);
        this.lSpinners[2] = (Spinner) rootView.findViewById(R.id.spinnerL3);
        this.lSpinners[3] = (Spinner) rootView.findViewById(R.id.spinnerL4);
        this.vSpinners[0] = (Spinner) rootView.findViewById(R.id.spinnerV1);
        this.vSpinners[1] = (Spinner) rootView.findViewById(R.id.spinnerV2);
        this.vSpinners[2] = (Spinner) rootView.findViewById(R.id.spinnerV3);
        this.vSpinners[3] = (Spinner) rootView.findViewById(R.id.spinnerV4);
        this.eSpinners[0] = (Spinner) rootView.findViewById(R.id.spinnerE1);
        this.eSpinners[1] = (Spinner) rootView.findViewById(R.id.spinnerE2);
        this.eSpinners[2] = (Spinner) rootView.findViewById(R.id.spinnerE3);
        this.eSpinners[3] = (Spinner) rootView.findViewById(R.id.spinnerE4);
        this.fHelp.setOnClickListener(new FunctionFClickListener(this));
        this.lHelp.setOnClickListener(new FunctionLClickListener(this));
        this.vHelp.setOnClickListener(new FunctionVListener(this));
        this.eHelp.setOnClickListener(new FunctionEListener(this));

        // One listener instance is shared by all sixteen spinners.
        TypeSpinnerListener tsl = new TypeSpinnerListener(this);
        // Item positions 0, 1 and 2 are the values that get stored, and the initial selection 1 is
        // the "?" item.
        String[] items = new String[]{"Точно Нет!", "?", "Возможно"};
        int i = 0;
        while (i < 4) {
            EntryStore.setupSpinner(this.fSpinners[i], activity_complex, items, 1, tsl, activity_complex.themeId);
            EntryStore.setupSpinner(this.lSpinners[i], activity_complex, items, 1, tsl, activity_complex.themeId);
            EntryStore.setupSpinner(this.vSpinners[i], activity_complex, items, 1, tsl, activity_complex.themeId);
            EntryStore.setupSpinner(this.eSpinners[i], activity_complex, items, 1, tsl, activity_complex.themeId);
            i += 1;
        }


        // Loading, and later saving, is skipped only when the host's typeId is -1.
        this.selectedId = activity_complex.typeId;
        if (this.selectedId != -1) {
            EntryStore.init(activity_complex);
            try {
                // getType's result is read as four rows of four positions in F, L, V, E order. Any
                // exception, such as from a row shorter than four, is swallowed, and the spinners
                // keep their defaults, possibly after being partly restored.
                int[][] selected = EntryStore.getType(this.selectedId);
                i = 0;
                while (i < 4) {
                    this.fSpinners[i].setSelection(selected[0][i]);
                    this.lSpinners[i].setSelection(selected[1][i]);
                    this.vSpinners[i].setSelection(selected[2][i]);
                    this.eSpinners[i].setSelection(selected[3][i]);
                    i += 1;
                }
            } catch (Exception e) {
            }
        }
        // Registering here lets H_Typing.update read selections from this fragment. Results are
        // filled only once the results fragment has registered too.
        H_Typing.editFragment = this;
        activity_complex.update();
        return rootView;
    }


    /**
     * Called by H_Typing on pause and on destroy. Any exception from initialising or saving is
     * swallowed.
     */
    public final void saveAnswers() {
        if (this.selectedId != -1) {
            EntryStore.init(activity_complex);
            try {
                EntryStore.saveType(this.selectedId, readSelections());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads the spinner positions at call time. For example, F1 on "Возможно" with F2 to F4 on "?"
     * gives f = {2,1,1,1}. The outer order is F, L, V, E.
     */
    public final int[][] readSelections() {
        int[] f = new int[4];
        int[] l = new int[4];
        int[] v = new int[4];
        int[] e = new int[4];
        for (int i = 0; i < 4; i++) {
            f[i] = this.fSpinners[i].getSelectedItemPosition();
            l[i] = this.lSpinners[i].getSelectedItemPosition();
            v[i] = this.vSpinners[i].getSelectedItemPosition();
            e[i] = this.eSpinners[i].getSelectedItemPosition();
        }
        return new int[][]{f, l, v, e};
    }
}

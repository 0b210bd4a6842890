/*
 * Runs a yes/no questionnaire read from a raw text resource chosen by the "f" intent extra. The
 * first four lines of the resource are scoring keys and the questions follow. Each question
 * becomes a check box. Answers are stored under "test_answers_" plus the lower-cased test name, as
 * one "1"/"0" per question with "|" after each, and are saved on pause and destroy. The static
 * computeResults rebuilds four scores from those stored answers alone, so it does not need this
 * screen to be open.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.regex.Pattern;

import com.dalsanor.psyhosophy.EntryStore;
import com.dalsanor.psyhosophy.R;
import com.dalsanor.psyhosophy.Utils;

public class A_Test_1 extends ActionBarActivity {
	/* ---- UI references ---- */
	private TableLayout testTable;
	private Button finishButton;

	private CheckBox[] checkBoxes = new CheckBox[0];
	
	private String testType;
	
	// helpers
	A_Test_1 activity;


	/**
	 * Skips the key's first three characters, then reads "markers/maximum". Markers are 1-based
	 * question numbers, and numbers outside the answer range are ignored. Example: "2,5/4" with
	 * answer 2 checked and answer 5 unchecked scores 1, giving 1/4 = 0.25. Float division by a
	 * maximum of 0 gives Infinity or NaN, not an exception.
	 */
	private static float computeScore( boolean[] ans, String key ) {
		float scoreSum = 0f;

		key = key.substring( 3 );
		String[] parts = key.split(Pattern.quote("/"));
		float maxScore = Integer.parseInt( parts[1] );
		
		String[] markers = parts[0].split(Pattern.quote(","));
		for (int i = 0; i < markers.length; i++ ) {
			int pos = Integer.parseInt(markers[i]) - 1;
			if ( pos >= 0 && pos < ans.length && ans[pos] )
				scoreSum = scoreSum + 1f; 
		}
		
		return scoreSum / maxScore;
	}
	
	
	final void saveAnswers() {
		String ans = "";
		
		for ( int i = 0; i < checkBoxes.length; i++ ) {
			// Three boxes checked, unchecked, checked give "1|0|1|".
			ans = ans + (checkBoxes[i].isChecked()? "1" : "0") + "|";
		}
		
		EntryStore.setOption("test_answers_"+testType, ans);
	}
	
	
	private void buildCheckBoxes( String[] questions ) {
		// Stored answers shorter than the question list leave the remaining boxes unchecked.
		final boolean[] savedAns = loadAnswers(testType);
		
		checkBoxes = new CheckBox[questions.length];
		for ( int i = 0; i < questions.length; i++ ) {
            TableRow row = new TableRow(this);
            TableLayout.LayoutParams tlp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            row.setLayoutParams(tlp);
            
            checkBoxes[i] = new CheckBox(this);
            if ( savedAns.length > i )
            	checkBoxes[i].setChecked(savedAns[i]);
            checkBoxes[i].setText(questions[i]);

            TableRow.LayoutParams cparams = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1f);
            checkBoxes[i].setLayoutParams(cparams);
            row.addView(checkBoxes[i]);
            
            testTable.addView(row);
		}
	}

	
	/**
	 * Reads the same resource as the test screen and scores its first four lines against the saved
	 * answers. Each score is rounded to two decimals: 0.3333 becomes 33 and then 0.33.
	 */
	public static float[] computeResults( Context ctx, String testName ) {
		String[] keys = Utils.readRawLines(ctx, "test_petrovic_" + testName.toLowerCase());
		// варианты по ключам
		String[] opts = (String[]) Utils.copyRange(keys, 0, 4);
		// анкета
		boolean[] answers = loadAnswers(testName.toLowerCase());
		float[] res = new float[4];
		
		for ( int col = 0; col < 4; col++) {
			float v = computeScore(answers, opts[col]);
			v = Math.round( v * 100 ) / 100f;
			res[col] = v;
		}
		
		return new float[] {res[0], res[1], res[2], res[3]};}

	
	final private static boolean[] loadAnswers( String testName ) {
		// Names are lower-cased here and in onCreate, so stored answers are found whatever case
		// the caller passes.
		String s = EntryStore.getOption("test_answers_"+testName.toLowerCase(), "");
		// The trailing "|" adds no empty element, because split drops trailing empty strings; an
		// empty stored value still yields one element, read as false.
		String[] ansStr = s.split(Pattern.quote("|"));
		
		boolean[] answers = new boolean[ansStr.length];
		for ( int i = 0; i < ansStr.length; i++ ) {
			answers[i] = ansStr[i].equals("1");
		}
		
		return answers;
	}

	
	// lifecycle
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Utils.applyTheme( this, Utils.getThemeNum( this ));
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_test_1);
		
		activity = this;
		
		// ---- Init UI ----
		finishButton = (Button) findViewById(R.id.buttonTestFinish);
		testTable = (TableLayout) findViewById(R.id.tableTest);

		// set listeners
		finishButton.setOnClickListener( new Test1FinishListener(this) );
		
		// get external data
		testType = getIntent().getStringExtra("f").toLowerCase();

		EntryStore.init(this);
		String[] questions = Utils.readRawLines(this, ("test_petrovic_"+testType.toLowerCase()));
		// The questions start at the fifth line of the resource; the first four lines are the keys
		// used by computeResults.
		questions = (String[]) Utils.copyRange(questions, 4, questions.length-4);

		// EntryStore.init must already have run, since loadAnswers reads options inside this call.
		buildCheckBoxes( questions );
	}
	
	
	@Override
	protected void onDestroy() {
		saveAnswers();

		super.onDestroy();
	}


	@Override
	protected void onPause() {
		saveAnswers();

		super.onPause();
	}


}

/*
 * Shows the outcome of a quiz round. It reads the correct and wrong answer counts and the question
 * count from the launching intent, then works out the marks and the unanswered count. It fills the
 * text views and a three-slice pie chart of whole percentages, and shows a banner ad once it
 * loads. When the intent's "activity" extra is 6, it also shows a pass or fail message and, on a
 * pass, raises the play index stored through Bus. onCreate must find the views before
 * initDataFromIntent and setChart write to them.
 */
package aptitude.reasoning.aptitudereasoning2016.Activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import aptitude.reasoning.aptitudereasoning2016.R;
import aptitude.reasoning.aptitudereasoning2016.Util.Bus;
import aptitude.reasoning.aptitudereasoning2016.Util.Profile;
import aptitude.reasoning.aptitudereasoning2016.piechart.PieHelper;
import aptitude.reasoning.aptitudereasoning2016.piechart.PieView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ResultActivity extends AppCompatActivity {

    private PieView pieView;
    private TextView tvCorrect, tvWrong, tvUnattended, tvTotal, tvResult;
    private int numberQue, correctAns, wrongAns, remainingAns;
    private String pass, fail;
    /**
     * Double because a wrong answer costs 2.5 marks; with the default 20 questions at 5 marks
     * each, the range is -50 to 100.
     */
    double marks = 0;

    /**
     * Fixed messages for the pass and fail branches of initDataFromIntent.
     */
    public ResultActivity() {
        pass = "Success : You have unlocked the next round.";
        fail = "Failure : please correct 50% answer or more to clear the game.";
    }

    /**
     * Order matters: initViews fills the fields that initDataFromIntent and setChart dereference,
     * and the toolbar must be set before the options menu is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_main);
        initViews();
        setActionBarCustom();
        initDataFromIntent(savedInstanceState);
        setChart();
        initAds();
    }

    /**
     * The ad view is set visible only from onAdLoaded, so a failed load leaves it as the layout
     * declares it.
     */
    public void initAds() {
        final AdView adtop = findViewById(R.id.adView);
        adtop.loadAd(new AdRequest.Builder().build());
        adtop.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                adtop.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_result, menu);
        return true;
    }

    /**
     * setSupportActionBar must come first, or getSupportActionBar would not return this toolbar's
     * action bar.
     */
    public void setActionBarCustom() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Share and home are handled here and return true; any other item falls back to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        boolean flag = true;
        int id = item.getItemId();

        if (id == R.id.action_share) {
            Profile.shareWith(this);
        } else if (id == R.id.action_home) {
            Intent intent = new Intent(this, MainActivity.class);
            // With CLEAR_TOP, an existing MainActivity in the back stack is brought forward and
            // every screen above it, this one included, is finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == android.R.id.home) {
            // The Up arrow only closes this screen, so the user goes back to whatever launched it.
            finish();
        } else
            flag = super.onOptionsItemSelected(item);
        return flag;
    }

    private void initViews() {
        pieView = findViewById(R.id.result_pie);
        tvCorrect = findViewById(R.id.result_correct_ans);
        tvWrong = findViewById(R.id.result_incorrect);
        tvTotal = findViewById(R.id.result_total);
    }

    private void initDataFromIntent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {

            // Defaults to 4; only the value 6 shows the pass/fail line and can change the play
            // index.
            int activityTrack = intent.getIntExtra("activity", 4);
            correctAns = intent.getIntExtra(Bus.CORRECT_ANS, 0);
            wrongAns = intent.getIntExtra(Bus.WRONG_ANS, 0);
            // If the extra is absent, the count falls back to 20 questions.
            numberQue = intent.getIntExtra(Bus.NUM_QUE, 20);
            // Questions left unanswered; for example, 20 questions with 12 correct and 3 wrong
            // leave 5.
            remainingAns = numberQue - correctAns - wrongAns;
            // Example: 12 correct and 3 wrong give 60 - 7.5 = 52.5, a pass; 10 correct and 1 wrong
            // give 47.5, a fail.
            marks = 5 * correctAns - 2.5 * wrongAns;
            setChart();
            setDataInViews();
            if (activityTrack == 6) {
                TextView textView = findViewById(R.id.result_play);
                textView.setVisibility(View.VISIBLE);
                if (marks > 49) {
                    // The play index goes up by one on every passing result, so opening this
                    // screen again with a passing intent unlocks another round; a recreated screen
                    // (savedInstanceState set, as after rotation) has already counted its pass.
                    if (savedInstanceState == null)
                        Bus.setPlayIndex(this, Bus.getPlayIndex(this) + 1);
                    textView.setText(pass);
                } else
                    textView.setText(fail);
            }


        } else {
            // Without an intent there is nothing to show, so the screen closes.
            finish();
        }
    }

    /**
     * Slice order is correct, wrong, unanswered, matching the three counts.
     */
    private void setChart() {
        ArrayList<PieHelper> pieHelperArrayList = new ArrayList<>();
        pieHelperArrayList.add(new PieHelper(getPercentage(correctAns)));
        pieHelperArrayList.add(new PieHelper(getPercentage(wrongAns)));
        pieHelperArrayList.add(new PieHelper(getPercentage(remainingAns)));

        pieView.setData(pieHelperArrayList);
    }

    private void setDataInViews() {
        tvCorrect.setText(String.valueOf(correctAns));
        tvWrong.setText(String.valueOf(wrongAns));
        tvTotal.setText(String.valueOf(numberQue));
    }

    /**
     * The result is truncated toward zero, so the slices can sum below 100: with 3 questions split
     * 1/1/1, each slice is 33, totalling 99.
     */
    private int getPercentage(float value) {
        float per = value / numberQue * 100;
        return (int) per;
    }
}

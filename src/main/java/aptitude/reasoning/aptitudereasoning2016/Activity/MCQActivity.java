/*
 * Runs a timed or untimed multiple-choice quiz and passes the score to ResultActivity. The
 * intent's "activity" value picks the mode. Mode 4 loads one question set by id with no timer;
 * mode 5 spreads the requested count over the selected tables; mode 6 draws from table 0 under a
 * timer shortened by a cutoff. A background task fills data, then setData shows the question at
 * count with four options. Each tap is scored once through answeredArr and ansSheet, and Prev and
 * Next move count while repainting earlier answers. Submitting from the menu, from Next on the
 * last question or from the Proceed button sends the totals on.
 */
package aptitude.reasoning.aptitudereasoning2016.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import aptitude.reasoning.aptitudereasoning2016.DataBase.DbHelper;
import aptitude.reasoning.aptitudereasoning2016.R;
import aptitude.reasoning.aptitudereasoning2016.Util.Bus;
import aptitude.reasoning.aptitudereasoning2016.Util.DataBean;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class MCQActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tvQue;
    private TextView tvQueCount;
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private TextView tvFour;
    private TextView tvTime;

    private ArrayList<DataBean> data = new ArrayList<>();
    /**
     * Index into data of the question on screen; Prev and Next keep it between 0 and size minus 1.
     */
    private int count = 0;
    private int correctAns = 0;
    private int wrongAns = 0;

    /**
     * Starts as the number of questions requested in modes 5 and 6; setData overwrites it with the
     * number actually loaded, and that is the total sent to the result screen.
     */
    private int numberOfQue = 20;
    private int activityTrack = 4;
    private int[] selectedTables;
    /**
     * One slot per question: 0 is unanswered, 1 is correct and 2 is wrong; any nonzero value locks
     * the options.
     */
    private int[] answeredArr;
    /**
     * Whole minutes left beyond the one now counting down, so 19 gives about 20 minutes; mode 6
     * subtracts its cutoff.
     */
    private int minute = 19;
    private int id = 1;
    /**
     * Question index mapped to the chosen letter in lowercase, read back when a question is
     * revisited.
     */
    private HashMap<Integer, String> ansSheet = new HashMap<>();
    /**
     * Only the explanation dialog is kept here, so that onClick's close case can dismiss it.
     */
    AlertDialog alertDialog = null;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The mode must be read from the intent before getModelFromDB picks a loader, and the
        // views must exist before the task's setData fills them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcq_main);
        setActionBarCustom();
        initViews();
        setOnClick();
        getDataFromIntent();
        getModelFromDB();
        initAds();
    }

    public void initAds() {
        final AdView adtop = findViewById(R.id.adView);
        adtop.loadAd(new AdRequest.Builder().build());
        adtop.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adtop.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mcq, menu);
        return true;
    }

    public void setActionBarCustom() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnResult = true;
        int id = item.getItemId();
        if (id == R.id.action_share) {
            shareWith();
        } else if (id == R.id.action_submit) {
            openDialog(0);
        } else {
            returnResult = super.onOptionsItemSelected(item);
        }

        return returnResult;
    }

    private void shareWith() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Uses the question currently on screen; with none loaded there is nothing to share.
        if (data.isEmpty())
            return;
        sendIntent.putExtra(Intent.EXTRA_TEXT, data.get(count).getQuestion());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    private void initViews() {
        tvQue = findViewById(R.id.tv_que);
        tvQueCount = findViewById(R.id.tv_que_count);
        tvOne = findViewById(R.id.tv_ans_one);
        tvTwo = findViewById(R.id.tv_ans_two);
        tvThree = findViewById(R.id.tv_ans_three);
        tvFour = findViewById(R.id.tv_ans_four);
        tvTime = findViewById(R.id.tv_time);
    }

    private void setOnClick() {
        (findViewById(R.id.ll_ans_one)).setOnClickListener(this);
        (findViewById(R.id.ll_ans_two)).setOnClickListener(this);
        (findViewById(R.id.ll_ans_three)).setOnClickListener(this);
        (findViewById(R.id.ll_ans_four)).setOnClickListener(this);
        (findViewById(R.id.ll_prev)).setOnClickListener(this);
        (findViewById(R.id.ll_next)).setOnClickListener(this);

    }

    /**
     * All four options are reset to white so colours from the last question don't carry over;
     * handleAlreadyAnswered repaints afterwards where needed.
     */
    private void setData() {
        tvOne.setBackgroundColor(Color.WHITE);
        tvTwo.setBackgroundColor(Color.WHITE);
        tvThree.setBackgroundColor(Color.WHITE);
        tvFour.setBackgroundColor(Color.WHITE);
        tvQue.setText("Q -> " + data.get(count).getQuestion());
        tvOne.setText("1 -> " + data.get(count).getAnsOne());
        tvTwo.setText("2 -> " + data.get(count).getAnsTwo());
        tvThree.setText("3 -> " + data.get(count).getAnsThree());
        tvFour.setText("4 -> " + data.get(count).getAnsFour());
        numberOfQue = data.size();
        // keep earlier answers so they stay locked when navigating
        if (answeredArr == null || answeredArr.length != numberOfQue) {
            answeredArr = new int[numberOfQue];
        }
        // The position is shown 1-based, so count 0 of 20 reads "1/20".
        tvQueCount.setText((count + 1) + "/" + numberOfQue);
    }

    @Override
    public void onClick(View view) {
        // An empty load kept on screen by Cancel shows no question to answer or move to.
        if (data.isEmpty())
            return;
        switch (view.getId()) {
            case R.id.ll_ans_one:
                // A tap is scored only while this question's slot is 0; handleSelection returns
                // the colour painted on the tapped option.
                if (answeredArr[count] == 0) {
                    tvOne.setBackgroundColor(handleSelection("A"));
                } else {
                    showToast("You cannot change your answer.");
                }
                break;
            case R.id.ll_ans_two:
                if (answeredArr[count] == 0) {
                    tvTwo.setBackgroundColor(handleSelection("B"));
                } else {
                    showToast("You cannot change your answer.");
                }
                break;
            case R.id.ll_ans_three:
                if (answeredArr[count] == 0) {
                    tvThree.setBackgroundColor(handleSelection("C"));
                } else {
                    showToast("You cannot change your answer.");
                }
                break;
            case R.id.ll_ans_four:
                if (answeredArr[count] == 0) {
                    tvFour.setBackgroundColor(handleSelection("D"));
                } else {
                    showToast("You cannot change your answer.");
                }
                break;
            case R.id.ll_prev:
                if (count == 0) {
                    showToast("There is no previous Questions.");
                } else {
                    count--;
                    setData();
                    handleAlreadyAnswered();
                }
                break;
            case R.id.ll_next:
                // On the last question, Next opens the submit dialog instead of moving past the
                // end.
                if (count == (numberOfQue - 1)) {
                    openDialog(0);
                } else {
                    count++;
                    setData();
                    handleAlreadyAnswered();
                }
                break;
            // The close view of the explanation dialog sends its clicks here, because
            // openExplanationDialog registers this activity as its listener.
            case R.id.tv_dialog_explanation_close:
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A quiz left or submitted before time is up stops its countdown here.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        openDialog(1);
    }

    /**
     * flag 0 is submit (the default message) and Proceed goes to the result screen; flag 1 is back
     * and flag 2 is an empty load, and Proceed finishes the activity for both. Cancel leaves the
     * screen as it was.
     */
    private void openDialog(final int flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        int res = R.string.mcq_submission;
        switch (flag) {
            case 2:
                res = R.string.error_db;
                break;
            case 1:
                res = R.string.mcq_back;
                break;
        }
        builder.setMessage(res)
                .setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (flag == 0) {
                            proceedForResult();
                        } else {
                            finish();
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        // The dialog is not cancelable, so only its two buttons can close it.
        builder.setCancelable(false);
        AlertDialog ad = builder.create();
        ad.show();

    }

    private void openExplanationDialog() {
        // The dialog is not cancelable and is closed only through its close view, whose click
        // reaches onClick.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_explanation, null);
        builder.setView(view);
        TextView tv = view.findViewById(R.id.tv_dialog_explanation);
        TextView tvOkay = view.findViewById(R.id.tv_dialog_explanation_close);
        tvOkay.setOnClickListener(this);
        alertDialog = builder.create();
        alertDialog.show();
    }

    private void proceedForResult() {
        // Unanswered questions count as neither correct nor wrong, so the three totals sent need
        // not add up. The quiz is finished so that Back from the results does not return to it.
        Intent intent = new Intent(MCQActivity.this, ResultActivity.class);
        intent.putExtra("activity", activityTrack);
        intent.putExtra(Bus.CORRECT_ANS, correctAns);
        intent.putExtra(Bus.NUM_QUE, numberOfQue);
        intent.putExtra(Bus.WRONG_ANS, wrongAns);
        startActivity(intent);
        finish();
    }

    private void handleAlreadyAnswered() {
        // The chosen letter is painted red first and the right answer green second, so a correct
        // pick ends green, while a wrong one shows red beside green.
        if (ansSheet.get(count) != null) {
            setRightAns(ansSheet.get(count), Color.RED);
            setRightAns(data.get(count).getAns(), Color.GREEN);
        }
    }

    /**
     * Example: the right answer is "b" and A is tapped. ansSheet gets "a", the slot becomes 2,
     * wrongAns rises, Two turns green here, and the caller paints One red. The comparison ignores
     * case.
     */
    private int handleSelection(String ans) {
        int color;
        // Storing before scoring lets handleAlreadyAnswered() repaint this choice later.
        ansSheet.put(count, ans.toLowerCase());
        if (ans.equalsIgnoreCase(data.get(count).getAns())) {
            correctAns++;
            answeredArr[count] = 1;
            color = Color.GREEN;
        } else {
            answeredArr[count] = 2;
            color = Color.RED;
            wrongAns++;
            setRightAns(data.get(count).getAns(), Color.GREEN);
        }
        return color;
    }

    /**
     * Only the lowercase letters "a" to "d" match; any other value leaves all colours unchanged.
     */
    private void setRightAns(String ans, int color) {
        switch (ans) {
            case "a":
                tvOne.setBackgroundColor(color);
                break;
            case "b":
                tvTwo.setBackgroundColor(color);
                break;
            case "c":
                tvThree.setBackgroundColor(color);
                break;
            case "d":
                tvFour.setBackgroundColor(color);
                break;
        }
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Mode 4 reads a single id, mode 5 reads an int array under the same "id" key, and
            // mode 6 cuts minutes. For example, a cutoff of 5 gives minute 14, about 15 minutes in
            // all. Any other mode loads nothing, so the screen stays empty.
            activityTrack = intent.getIntExtra("activity", 4);
            switch (activityTrack) {
                case 4:
                    id = intent.getIntExtra("id", 1);
                    break;
                case 5:
                    selectedTables = intent.getIntArrayExtra("id");
                    break;
                case 6:
                    int diff = intent.getIntExtra(Bus.CUTOFF_TIME, 0);
                    minute -= diff;
                    break;
            }
        }
    }

    private void getModelFromDB() {

        // The database must be created or opened before the static fetches run on the task.
        DbHelper dbData = new DbHelper(this);
        dbData.createDb(false);
        data = new ArrayList<>();
        // Task flag 1 loads one set and flag 0 loads from several tables. The timer starts at once
        // in modes 5 and 6, before loading ends.
        switch (activityTrack) {
            case 4:
                new DownloadDataFromDB(1, dbData, this).execute();
                break;
            case 5:
            case 6:
                new DownloadDataFromDB(0, dbData, this).execute();
                startCountDown();
                break;
        }

    }


    /**
     * Runs on the background thread. Each fetch takes the list in and hands it back, so every call
     * works on the result of the one before.
     */
    private ArrayList<DataBean> getDataForMultiple(DbHelper dbData) {

        if (activityTrack == 6) {
            data = DbHelper.fetchDataFromTable(numberOfQue, data, 0);
        } else {
            // Each selected table is given its own share of the requested count.
            int[] numRows = getNumberRowsForMultiple();
            for (int i = 0, length = selectedTables.length; i < length; i++) {
                data = DbHelper.fetchDataFromTable(numRows[i], data, selectedTables[i]);
            }
        }

        return data;

    }

    private ArrayList<DataBean> getDataForAll(DbHelper dbData) {
        // Fetches from the "mcq_des" table the set chosen by id.
        data = DbHelper.fetchData("mcq_des", data, id);
        return data;

    }

    /**
     * Each round counts 60 seconds and shows minute:seconds, zero-padded. onFinish takes a minute
     * off and starts a fresh round, and at minute 0 it closes the quiz without the result screen.
     * For example, minute 19 first shows 19:59, and the last round shows 00:59 down to 00:00.
     */
    private void startCountDown() {
        findViewById(R.id.rl_time).setVisibility(View.VISIBLE);
        if(minute >= 0) {
            // counts down one minute, then restarts for the next minute
            countDownTimer = new CountDownTimer(60000, 1000) {

                public void onTick(long millisUntilFinished) {
                    String text;
                    String sec;
                    if((millisUntilFinished / 1000) < 10) {
                        sec = "0" + millisUntilFinished / 1000;
                    } else {
                        sec = "" + millisUntilFinished / 1000;
                    }
                    if (minute < 10) {
                        text = "0" + minute;
                    }
                    else {
                        text = "" + minute;
                    }
                    tvTime.setText(text + ":" + sec);
                }

                public void onFinish() {
                    if(minute == 0) {
                        finish();
                    } else {
                        minute--;
                        startCountDown();
                    }
                }
            }.start();
        }

    }

    /**
     * The progress dialog is shown and dismissed on the UI thread. doInBackground fills the
     * activity's data field, which onPostExecute reads only after the task is done.
     */
    private class DownloadDataFromDB extends AsyncTask<Void, Void, Void> {
        private DbHelper dbData;
        private int flag;
        private ProgressDialog progressDialog;
        private Context context;

        public DownloadDataFromDB(int flag, DbHelper dbData, Context context) {
            this.flag = flag;
            this.dbData = dbData;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Progressing...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if(flag == 0) {
                getDataForMultiple(dbData);
            } else {
                getDataForAll(dbData);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A screen destroyed meanwhile (say, rotated) has lost its dialog and loads anew.
            if (isDestroyed())
                return;
            progressDialog.dismiss();
            // An empty result opens the flag-2 dialog instead of a question.
            if(data.size() > 0) {
                setData();
            } else {
                openDialog(2);
            }
        }
    }

    /**
     * Deals the requested questions one at a time across the tables in turn. For example, 20
     * questions over 3 tables: six full passes give 6 each (18), and the last 2 go to the first
     * two, giving 7, 7, 6. Needs selectedTables, which only mode 5 sets.
     */
    private int[] getNumberRowsForMultiple() {
        int length = selectedTables.length;
        int[] numRows = new int[length];
        for (int i = numberOfQue; i > 0; ) {
            for (int counter = 0; counter < length && i > 0; counter++) {
                numRows[counter]++;
                i--;
            }
        }
        return numRows;
    }
}

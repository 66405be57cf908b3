/*
 * Drives the quiz screens end to end under Robolectric against the bundled database. It covers
 * opening a practice group, answering, locking and submitting, the empty-group error, the mixed
 * test over the ticked groups, the timed play round, and the result screen with its pie and play
 * index. Helpers build an MCQActivity from an intent, read a view's text or plain background
 * colour, and check the newest dialog's message before its buttons are pressed. The main looper is
 * idled wherever dialogs or timers leave work pending, so each assertion sees the finished state.
 */
package aptitude.reasoning.aptitudereasoning2016;

import static aptitude.reasoning.aptitudereasoning2016.ScreensTest.assertOpens;
import static aptitude.reasoning.aptitudereasoning2016.ScreensTest.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import aptitude.reasoning.aptitudereasoning2016.Activity.MCQActivity;
import aptitude.reasoning.aptitudereasoning2016.Activity.MainActivity;
import aptitude.reasoning.aptitudereasoning2016.Activity.NotesActivity;
import aptitude.reasoning.aptitudereasoning2016.Activity.ResultActivity;
import aptitude.reasoning.aptitudereasoning2016.Activity.TestActivity;
import aptitude.reasoning.aptitudereasoning2016.Util.Bus;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Practice, the quiz, the mixed test, the play round and the result. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void runBackgroundWorkInline() {
        // Runs AsyncTask work on the calling thread, so the questions are loaded by the time
        // setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static MCQActivity quiz(Intent intent) {
        return Robolectric.buildActivity(MCQActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Throws ClassCastException if the option's background is not a plain ColorDrawable.
     */
    private static int background(Activity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    private static AlertDialog latestDialog(Activity activity, int message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(message), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void practiceOpensTheTappedGroupsQuiz() {
        // Level 4 lists the MCQ groups by id (Number Series, Analogy, Odd One Out), so row 2 is
        // group 3.
        NotesActivity groups = Robolectric.buildActivity(NotesActivity.class, new Intent().putExtra("activity", 4)).setup().get();

        Intent intent = tapRow(groups, 2);

        assertOpens(MCQActivity.class, 4, intent);
        assertEquals(3, intent.getIntExtra("id", 0));
        MCQActivity quiz = quiz(intent);
        assertEquals("Q -> Which is the odd one out?", text(quiz, R.id.tv_que));
        // A group quiz runs over all of the group's questions, ten here.
        assertEquals("1/10", text(quiz, R.id.tv_que_count));
    }

    @Test
    public void quizMarksLocksCountsAndSubmits() {
        // Group 1, Number Series, opens at question 1, where Previous has nothing to go back to.
        MCQActivity quiz = quiz(new Intent().putExtra("activity", 4).putExtra("id", 1));

        quiz.findViewById(R.id.ll_prev).performClick();
        assertEquals("There is no previous Questions.", ShadowToast.getTextOfLatestToast());

        quiz.findViewById(R.id.ll_ans_one).performClick(); // right: 32
        assertEquals(Color.GREEN, background(quiz, R.id.tv_ans_one));
        // Once a question is answered it is locked, and a second tap only shows a toast.
        quiz.findViewById(R.id.ll_ans_two).performClick();
        assertEquals("You cannot change your answer.", ShadowToast.getTextOfLatestToast());

        quiz.findViewById(R.id.ll_next).performClick();
        quiz.findViewById(R.id.ll_ans_one).performClick(); // wrong: the answer is 15
        // A wrong pick turns red, and the right option is shown green beside it.
        assertEquals(Color.RED, background(quiz, R.id.tv_ans_one));
        assertEquals(Color.GREEN, background(quiz, R.id.tv_ans_two));

        shadowOf(quiz).clickMenuItem(R.id.action_submit);
        // The negative button dismisses the submit dialog and leaves the quiz open on question 2.
        latestDialog(quiz, R.string.mcq_submission).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Eight Next taps take question 2 to question 10.
        for (int i = 2; i < 10; i++) {
            quiz.findViewById(R.id.ll_next).performClick();
        }
        assertEquals("10/10", text(quiz, R.id.tv_que_count));
        // Next on the last question asks to submit instead of moving on.
        quiz.findViewById(R.id.ll_next).performClick();
        latestDialog(quiz, R.string.mcq_submission).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the submission finish before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertOpens(ResultActivity.class, 4, result);
        // One question was answered right and one wrong; the eight skipped count as neither.
        assertEquals(1, result.getIntExtra(Bus.CORRECT_ANS, -1));
        assertEquals(1, result.getIntExtra(Bus.WRONG_ANS, -1));
        assertEquals(10, result.getIntExtra(Bus.NUM_QUE, -1));
    }

    @Test
    public void aGroupWithNoQuestionsShowsTheErrorDialog() {
        // Group 99 has no rows, so the quiz shows the database error dialog instead of a question.
        MCQActivity quiz = quiz(new Intent().putExtra("activity", 4).putExtra("id", 99));

        latestDialog(quiz, R.string.error_db);
    }

    @Test
    public void mixedTestSharesTwentyQuestionsBetweenTheTickedGroups() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class, new Intent().putExtra("activity", 5)).setup().get();
        // Done with nothing ticked is refused with a toast.
        test.findViewById(R.id.ll_done).performClick();
        assertEquals("Please select at least one option.", ShadowToast.getTextOfLatestToast());

        RecyclerView list = test.findViewById(R.id.recycler_view);
        // The second tap on row 1 unticks Number Series, leaving Analogy and Odd One Out, ids 2
        // and 3.
        for (int position : new int[]{0, 1, 2, 1}) { // groups by name: Analogy, Number Series, Odd One Out
            list.getChildAt(position).performClick();
        }
        // Idle so the rows redraw their tick icons before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView ticked = list.getChildAt(0).findViewById(R.id.iv_select_selection);
        ImageView unticked = list.getChildAt(1).findViewById(R.id.iv_select_selection);
        assertEquals(R.drawable.ic_checkbox, shadowOf(ticked.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_unckeck_box, shadowOf(unticked.getDrawable()).getCreatedFromResId());
        test.findViewById(R.id.ll_done).performClick();

        Intent intent = shadowOf(test).getNextStartedActivity();
        assertOpens(MCQActivity.class, 5, intent);
        assertArrayEquals(new int[]{2, 3}, intent.getIntArrayExtra("id"));
        MCQActivity quiz = quiz(intent);
        // The mixed test shows its timer row.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.rl_time).getVisibility());
        int analogies = 0;
        // Walks all 20 questions; exactly 10 must carry the '::' of an analogy, so the two ticked
        // groups share the 20 equally.
        for (int i = 0; i < 20; i++) {
            assertEquals((i + 1) + "/20", text(quiz, R.id.tv_que_count));
            analogies += text(quiz, R.id.tv_que).contains("::") ? 1 : 0;
            quiz.findViewById(R.id.ll_next).performClick();
        }
        assertEquals(10, analogies);
    }

    @Test
    public void playRoundTimesTwentyQuestionsAndClosesWhenTimeIsUp() {
        // With play index 2, the round's timer reads 17 minutes and some seconds at the start.
        Bus.setPlayIndex(RuntimeEnvironment.getApplication(), 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 3 of the main page is Play.
        MCQActivity quiz = quiz(tapRow(main, 3));

        assertEquals("1/20", text(quiz, R.id.tv_que_count));
        assertTrue(text(quiz, R.id.tv_time).startsWith("17:"));

        // The round is still open after 17 minutes 50 seconds and closing after a further minute,
        // so it ends between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(17).plusSeconds(50));
        assertFalse(quiz.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(quiz.isFinishing());
    }

    /**
     * Builds a play-round result for 20 questions with the given right and wrong counts.
     */
    private static ActivityController<ResultActivity> result(int correct, int wrong) {
        return Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("activity", 6)
                .putExtra(Bus.CORRECT_ANS, correct).putExtra(Bus.WRONG_ANS, wrong).putExtra(Bus.NUM_QUE, 20)).setup();
    }

    @Test
    public void aPassedPlayRoundShowsThePieAndCountsAndRaisesThePlayIndex() {
        // Ten right and none wrong is a pass, and it raises the play index from its default 0 to
        // 1.
        ActivityController<ResultActivity> shown = result(10, 0);
        ResultActivity result = shown.get();

        assertEquals("10", text(result, R.id.result_correct_ans));
        assertEquals("0", text(result, R.id.result_incorrect));
        assertEquals("20", text(result, R.id.result_total));
        assertTrue(text(result, R.id.result_play).startsWith("Success"));
        assertEquals(1, Bus.getPlayIndex(result));

        Canvas canvas = new Canvas();
        result.findViewById(R.id.result_pie).draw(canvas);
        ShadowCanvas pie = shadowOf(canvas);
        // Three slices: 10 of 20 right is 50 percent, a 180-degree green slice; none wrong gives a
        // 0-degree red slice; the 10 unanswered fill 180 degrees in grey.
        assertEquals(3, pie.getArcPaintHistoryCount());
        assertEquals(180f, pie.getDrawnArc(0).sweepAngle, 0.01);
        assertEquals(Color.GREEN, pie.getDrawnArc(0).paint.getColor());
        assertEquals(0f, pie.getDrawnArc(1).sweepAngle, 0.01);
        assertEquals(180f, pie.getDrawnArc(2).sweepAngle, 0.01);
        assertEquals(Color.GRAY, pie.getDrawnArc(2).paint.getColor());

        // Home in the result menu goes back to the main page.
        shadowOf(result).clickMenuItem(R.id.action_home);
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // Recreated, as on rotation, the same result unlocks no further round.
        assertEquals(1, Bus.getPlayIndex(shown.recreate().get()));
    }

    @Test
    public void aFailedPlayRoundShowsTheFailureLineAndKeepsThePlayIndex() {
        // The same ten right with one wrong fails the round, and the play index stays at 0.
        ResultActivity result = result(10, 1).get();

        assertTrue(text(result, R.id.result_play).startsWith("Failure"));
        assertEquals(0, Bus.getPlayIndex(result));
    }
}

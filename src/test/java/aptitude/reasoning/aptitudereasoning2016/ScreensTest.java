/*
 * Exercises the main page, the notes drill-down, sharing, and leaving a quiz with Back, with each
 * activity built and driven under Robolectric. tapRow and assertOpens, which QuizTest also uses,
 * click a list row, take the intent it started, and check the target class and its level extra.
 * Tests chain screens by building the next activity from the intent the last tap produced, so each
 * step gets the extras a real tap would pass.
 */
package aptitude.reasoning.aptitudereasoning2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import aptitude.reasoning.aptitudereasoning2016.Activity.MCQActivity;
import aptitude.reasoning.aptitudereasoning2016.Activity.MainActivity;
import aptitude.reasoning.aptitudereasoning2016.Activity.NotesActivity;
import aptitude.reasoning.aptitudereasoning2016.Activity.NotesDescriptionActivity;
import aptitude.reasoning.aptitudereasoning2016.Activity.TestActivity;
import aptitude.reasoning.aptitudereasoning2016.Util.Bus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The main page, notes, share and the quiz's Back. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void runBackgroundWorkInline() {
        // AsyncTask work runs on the calling thread, so the lists are filled when setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Taps row position of the screen's list and returns the intent that the tap started. */
    static Intent tapRow(Activity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(position).performClick();
        // Robolectric hands out each started intent only once; if nothing was started this is
        // null, and assertOpens then fails with a NullPointerException.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, int level, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A missing level extra reads as 0, which no assertion here asks for, so it fails.
        assertEquals(level, intent.getIntExtra("activity", 0));
    }

    @Test
    public void mainPageEntriesOpenTheirScreens() {
        // The play row passes the stored play index on as CUTOFF_TIME, so the 2 set here comes
        // back as 2.
        Bus.setPlayIndex(RuntimeEnvironment.getApplication(), 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Rows 0 to 2 open Notes at level 1, Notes at level 4 and the test at level 5, and row 3
        // starts the quiz at level 6.
        assertOpens(NotesActivity.class, 1, tapRow(main, 0));
        assertOpens(NotesActivity.class, 4, tapRow(main, 1));
        assertOpens(TestActivity.class, 5, tapRow(main, 2));
        Intent play = tapRow(main, 3);
        assertOpens(MCQActivity.class, 6, play);
        assertEquals(2, play.getIntExtra(Bus.CUTOFF_TIME, 0));
    }

    @Test
    public void notesOpenACategoryThenATopicText() {
        Intent levelOne = new Intent().putExtra("activity", 1);
        NotesActivity categories = Robolectric.buildActivity(NotesActivity.class, levelOne).setup().get();

        // Row 1 of the categories is Relations and Directions; its tap opens level 2, whose bar
        // title is that name and whose list holds its two topics.
        Intent levelTwo = tapRow(categories, 1);
        assertOpens(NotesActivity.class, 2, levelTwo);
        NotesActivity topics = Robolectric.buildActivity(NotesActivity.class, levelTwo).setup().get();
        assertEquals("Relations and Directions", topics.getSupportActionBar().getTitle());
        RecyclerView list = topics.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals("Direction Sense", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        // Tapping the first topic, Blood Relations, opens its text at level 3 under the topic's
        // title.
        Intent text = tapRow(topics, 0);
        assertOpens(NotesDescriptionActivity.class, 3, text);
        NotesDescriptionActivity description = Robolectric.buildActivity(NotesDescriptionActivity.class, text).setup().get();
        assertEquals("Blood Relations", description.getSupportActionBar().getTitle());
        assertTrue(((TextView) description.findViewById(R.id.tv_description)).getText().toString().startsWith("Draw a family tree"));
    }

    @Test
    public void shareSendsTheShareText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Share in the menu wraps an ACTION_SEND intent carrying the share text in a chooser.
        shadowOf(main).clickMenuItem(R.id.action_share);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backInAQuizAsksBeforeLeaving() {
        // Back does not close the quiz at once; only the confirm dialog's positive button finishes
        // it, after the looper is idled.
        MCQActivity quiz = Robolectric.buildActivity(MCQActivity.class, new Intent().putExtra("activity", 4)).setup().get();

        quiz.onBackPressed();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(quiz.getString(R.string.mcq_back), shadowOf(dialog).getMessage().toString());
        assertFalse(quiz.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
    }
}

package aptitude.reasoning.aptitudereasoning2016.Util;

import android.content.Context;

/**
 * Intent extra keys shared by the quiz and result screens, and the play index: the number of play
 * rounds passed, kept in SharedPreferences.
 */
public class Bus {

    public static final String CORRECT_ANS = "correct_ans";
    public static final String WRONG_ANS = "wrong_ans";
    public static final String NUM_QUE = "num_que";
    public static final String CUTOFF_TIME = "cutoff_time";

    private static final String PREFS = "bus";
    private static final String PLAY_INDEX = "play_index";

    public static int getPlayIndex(Context context) {
        // 0 until setPlayIndex has run.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(PLAY_INDEX, 0);
    }

    public static void setPlayIndex(Context context, int playIndex) {
        // apply() writes to disk in the background, but getPlayIndex sees the new value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(PLAY_INDEX, playIndex).apply();
    }
}

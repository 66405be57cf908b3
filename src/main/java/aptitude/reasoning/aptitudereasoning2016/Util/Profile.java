package aptitude.reasoning.aptitudereasoning2016.Util;

import android.app.Activity;
import android.content.Intent;

import aptitude.reasoning.aptitudereasoning2016.R;

public class Profile {

    /**
     * Offers the app's share text to any app that takes plain text.
     */
    public static void shareWith(Activity activity) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        sendIntent.setType("text/plain");
        // A null title gives the chooser its default heading.
        activity.startActivity(Intent.createChooser(sendIntent, null));
    }

    /**
     * Starts aClass with the extras that BaseActivity.initData() reads.
     */
    public static void callNextActivity(Activity activity, int id, int level, Class aClass, String title) {
        Intent intent = new Intent(activity, aClass);
        // The keys "id", "activity" (the level) and "title" must match what initData() reads.
        intent.putExtra("id", id);
        intent.putExtra("activity", level);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}

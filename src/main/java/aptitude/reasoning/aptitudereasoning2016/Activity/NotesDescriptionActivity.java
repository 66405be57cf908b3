package aptitude.reasoning.aptitudereasoning2016.Activity;

import android.widget.TextView;

import aptitude.reasoning.aptitudereasoning2016.DataBase.DbHelper;
import aptitude.reasoning.aptitudereasoning2016.R;

/**
 * Shows the text of the topic whose id NotesActivity passes, under the topic's name.
 */
public class NotesDescriptionActivity extends BaseActivity {

    @Override
    public void customOnCreate() {
        inflateCustomLayout(R.layout.activity_notes_description);
        // initData() reads the intent's extras, so it has to run before id is used below.
        initData();
        ((TextView) findViewById(R.id.tv_description)).setText(DbHelper.getDescription(this, id));
    }
}

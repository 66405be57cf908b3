/*
 * Builds the main page's list from the main_entries string array and opens the next screen for the
 * tapped row's position. Each row's NotedModel id is its index in the array, and the adapter is
 * told once whether the device is online. The first three rows go through Profile.callNextActivity
 * with id 1 and a level for the opened screen to read, and every later row starts the play quiz
 * directly.
 */
package aptitude.reasoning.aptitudereasoning2016.Activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptitude.reasoning.aptitudereasoning2016.Adapter.AbstractBaseAdapter;
import aptitude.reasoning.aptitudereasoning2016.Adapter.MainListAdapter;
import aptitude.reasoning.aptitudereasoning2016.R;
import aptitude.reasoning.aptitudereasoning2016.Util.Bus;
import aptitude.reasoning.aptitudereasoning2016.Util.Helper;
import aptitude.reasoning.aptitudereasoning2016.Util.NotedModel;
import aptitude.reasoning.aptitudereasoning2016.Util.Profile;

import java.util.ArrayList;

/**
 * Main page: Notes, Practice, Test and Play, in the order of the main_entries array.
 */
public class MainActivity extends BaseActivity implements AbstractBaseAdapter.OnItemClick {

    /**
     * Filled once in customOnCreate; OnItemClick reads the tapped row's name from it by position.
     */
    ArrayList<NotedModel> data = new ArrayList<>();

    @Override
    public void customOnCreate() {
        inflateCustomLayout(R.layout.activity_notes);
        String[] entries = getResources().getStringArray(R.array.main_entries);
        for (int i = 0; i < entries.length; i++) {
            data.add(new NotedModel(i, entries[i]));
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MainListAdapter(data, this, false, Helper.isConnected(this)));
    }

    @Override
    public void OnItemClick(int position) {
        String title = data.get(position).getName();
        // Level 1 lists the note categories and level 4 the MCQ groups, both in NotesActivity;
        // level 5 opens the mixed test.
        if (position == 0) {
            Profile.callNextActivity(this, 1, 1, NotesActivity.class, title);
        } else if (position == 1) {
            Profile.callNextActivity(this, 1, 4, NotesActivity.class, title);
        } else if (position == 2) {
            Profile.callNextActivity(this, 1, 5, TestActivity.class, title);
        } else {
            // Each play round passed cuts a minute off the next round's timer.
            Intent intent = new Intent(this, MCQActivity.class);
            intent.putExtra("activity", 6);
            // The play index is read at tap time, so a round passed after the page opened still
            // counts.
            intent.putExtra(Bus.CUTOFF_TIME, Bus.getPlayIndex(this));
            startActivity(intent);
        }
    }
}

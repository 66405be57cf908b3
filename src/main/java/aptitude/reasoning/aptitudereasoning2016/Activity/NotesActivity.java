/*
 * Lists database items for the level given by the activity extra and opens the next level on a
 * tap. customOnCreate inflates the notes layout, reads the extras through initData, and builds the
 * RecyclerView adapter over data. OnItemClick uses data to turn a position into an item's id and
 * name. Level 1 reopens this screen as level 2, level 4 starts MCQActivity for the tapped set, and
 * any other level opens NotesDescriptionActivity as level 3.
 */
package aptitude.reasoning.aptitudereasoning2016.Activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptitude.reasoning.aptitudereasoning2016.Adapter.AbstractBaseAdapter;
import aptitude.reasoning.aptitudereasoning2016.Adapter.MainListAdapter;
import aptitude.reasoning.aptitudereasoning2016.DataBase.DbHelper;
import aptitude.reasoning.aptitudereasoning2016.R;
import aptitude.reasoning.aptitudereasoning2016.Util.Helper;
import aptitude.reasoning.aptitudereasoning2016.Util.NotedModel;
import aptitude.reasoning.aptitudereasoning2016.Util.Profile;

import java.util.ArrayList;

public class NotesActivity extends BaseActivity implements AbstractBaseAdapter.OnItemClick {

    ArrayList<NotedModel> data;
    private RecyclerView recyclerView;
    private MainListAdapter mainListAdapter;

    @Override
    public void customOnCreate() {
        inflateCustomLayout(R.layout.activity_notes);
        // initData must run before setAdapter, because activity and id decide the query.
        initData();
        setAdapter();
    }

    private void setAdapter() {
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        // True only for level 4, the quiz sets; the adapter also gets whether the device is
        // connected.
        boolean isCount = false;

        // All three branches run the same query and differ only in isCount.
        if(activity == 1) {
            data = DbHelper.getStringModelFromDB(this, activity, id);
        } else if(activity == 4){
            data = DbHelper.getStringModelFromDB(this, activity, id);
            isCount = true;
        } else {
            data = DbHelper.getStringModelFromDB(this, activity, id);
        }

        mainListAdapter = new MainListAdapter(data, this, isCount, Helper.isConnected(this));
        recyclerView.setAdapter(mainListAdapter);
    }

    @Override
    public void OnItemClick(int position) {
        Class aClass = NotesActivity.class; int nextActivity = activity;
        if(activity == 1) {
            nextActivity = 2;
            Profile.callNextActivity(this, data.get(position).getId(), nextActivity, aClass, data.get(position).getName());
        } else if(activity == 4) {
            // Only the keys MCQActivity reads, activity (4) and the item's id, are passed; no
            // title is sent.
            Intent intent = new Intent(this, MCQActivity.class);
            intent.putExtra("activity", activity);
            intent.putExtra("id", data.get(position).getId());
            startActivity(intent);
        } else {
            aClass = NotesDescriptionActivity.class;
            nextActivity = 3;
            Profile.callNextActivity(this, data.get(position).getId(), nextActivity, aClass, data.get(position).getName());
        }

    }

}

/*
 * Lets the user pick several topics from a database list and starts MCQActivity with the chosen
 * ids. A background task fills `data` through DbHelper, and its completion step builds a
 * SelectAdapter over that list. The activity and adapter share the mSelected list: row clicks
 * toggle positions in it here, then notify the adapter, which redraws the checkboxes from it. The
 * Done button is enabled before loading starts, but sending needs at least one selection, and a
 * selection needs the adapter to exist.
 */
package aptitude.reasoning.aptitudereasoning2016.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import aptitude.reasoning.aptitudereasoning2016.Adapter.AbstractBaseAdapter;
import aptitude.reasoning.aptitudereasoning2016.Adapter.SelectAdapter;
import aptitude.reasoning.aptitudereasoning2016.DataBase.DbHelper;
import aptitude.reasoning.aptitudereasoning2016.R;
import aptitude.reasoning.aptitudereasoning2016.Util.Helper;
import aptitude.reasoning.aptitudereasoning2016.Util.NotedModel;

import java.util.ArrayList;

public class TestActivity extends BaseActivity implements AbstractBaseAdapter.OnItemClick, View.OnClickListener {
    private RecyclerView recyclerView;
    private SelectAdapter selectAdapter;
    /**
     * Written on the worker thread in doInBackground and read on the main thread only after
     * onPostExecute.
     */
    ArrayList<NotedModel> data;
    /**
     * Holds row positions, not database ids, in click order; the same list instance is handed to
     * the adapter so it sees every toggle.
     */
    ArrayList<Integer> mSelected = new ArrayList<Integer>();

    @Override
    public void customOnCreate() {
        // The layout must be inflated before showDoneButton looks up the Done view.
        inflateCustomLayout(R.layout.activity_notes);
        initData();
        showDoneButton();
        // The task is bound to this activity's context for its dialog and database helper; it
        // skips its result if this activity is destroyed first.
        new DownloadDataFromDB(this).execute();

    }

    /*
        To download the data from DataBase
     */
    private class DownloadDataFromDB extends AsyncTask<Void, Void, Void> {
        private Context context;
        private ProgressDialog progressDialog;
        private DbHelper dbData;

        public DownloadDataFromDB(Context context) {
            dbData = new DbHelper(context);
            this.context = context;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is non-cancelable, so the list stays blocked until loading finishes.
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Progressing...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            data = dbData.fetchMainList("mcq", 1, false, "name");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A screen destroyed meanwhile (say, rotated) has lost its dialog and loads anew.
            if (isDestroyed())
                return;
            progressDialog.dismiss();
            setAdapter();
        }


    }

    /*
       Shows the done button and listens for its clicks
     */
    private void showDoneButton() {
        LinearLayout linearLayout = findViewById(R.id.ll_done);
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.setOnClickListener(this);
    }


    /*
   set the adapter for the list and display in RecycleView

    */
    private void setAdapter() {
        // Runs only after loading, so `data` is set; SelectAdapter uses the three-argument base
        // constructor, which leaves ad rows off, so row positions equal indexes into `data`.
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        selectAdapter = new SelectAdapter(data, mSelected, this, Helper.isConnected(this));
        recyclerView.setAdapter(selectAdapter);

    }

    @Override
    public void OnItemClick(int position) {
        handleGroup(position);
    }

    /**
     * Turns selected positions into ids in selection order; for example, mSelected [3, 0] sends
     * the ids of data[3] and then data[0].
     */
    private void sendGroup() {
        Intent intent = new Intent(this, MCQActivity.class);
        intent.putExtra("activity", activity);
        int[] sel = new int[mSelected.size()];
        for (int i = 0; i < sel.length; i++)
            sel[i] = data.get(mSelected.get(i)).getId();
        intent.putExtra("id", sel);
        startActivity(intent);
    }

    /**
     * indexOf compares boxed Integers by value; remove is then called with the int index it
     * returned, so the matching entry is removed rather than an entry at index `position`.
     */
    private void handleGroup(int position) {
        if (mSelected.indexOf(position) != -1)
            mSelected.remove(mSelected.indexOf(position));
        else
            mSelected.add(position);
        // Redraws every row so checkbox states follow the updated list.
        selectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_done:
                // An empty selection shows a toast instead of starting the quiz.
                if (mSelected.size() > 0)
                    sendGroup();
                else
                    Toast.makeText(this, "Please select at least one option.", Toast.LENGTH_SHORT).show();
                break;

        }
    }
}

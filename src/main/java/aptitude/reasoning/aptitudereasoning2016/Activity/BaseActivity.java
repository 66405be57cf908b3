/*
 * Base screen that gives each subclass a shared frame: a toolbar with a back arrow, a share menu,
 * a banner ad, and a container for the subclass's own content. onCreate sets activity_base, wires
 * the toolbar, calls customOnCreate, and then loads the ad. A subclass inflates its own layout
 * into rl_include during customOnCreate. It may also call initData to read the "activity", "id"
 * and "title" extras into the public fields and the toolbar title.
 */
package aptitude.reasoning.aptitudereasoning2016.Activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import aptitude.reasoning.aptitudereasoning2016.R;
import aptitude.reasoning.aptitudereasoning2016.Util.Profile;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Both stay 1 until initData reads the launching intent, and a missing extra also leaves 1;
     * subclasses choose what to load from them.
     */
    public int activity = 1;
    public int id = 1;

    public abstract void customOnCreate();

    /**
     * Works only after setContentView, since rl_include belongs to activity_base; the stub is
     * inflated with no parent and then attached by addView.
     */
    protected void inflateCustomLayout(int stubId) {
        RelativeLayout relativeLayout = findViewById(R.id.rl_include);
        View v = LayoutInflater.from(this).inflate(stubId, null, false);
        relativeLayout.addView(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // The toolbar must become the action bar before customOnCreate runs, because initData sets
        // its title through getSupportActionBar().
        setActionBarBackButton();
        customOnCreate();
        initAds();
    }

    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            activity = intent.getIntExtra("activity", 1);
            id = intent.getIntExtra("id", 1);
            String title = intent.getStringExtra("title");
            if(title != null) {
                getSupportActionBar().setTitle(title);
            }
        }
    }

    public void initAds() {
        // The banner is made visible only once onAdLoaded fires.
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
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public void setActionBarBackButton() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnResult = true;
        int id = item.getItemId();
        if (id == R.id.action_share) {
            Profile.shareWith(this);
        }else if (id == android.R.id.home) {
            finish();
        } else {
            returnResult = super.onOptionsItemSelected(item);
        }

        return returnResult;
    }

}

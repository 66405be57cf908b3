/*
 * Shows a splash layout while an interstitial ad loads, then opens MainActivity. Loading starts in
 * onCreate, and a loaded ad is shown at once. Closing the ad, a failed load or leaving the app
 * through the ad each call sendMainPage, which stops a second start. Nothing else moves on, so the
 * splash waits for one of these callbacks.
 */
package aptitude.reasoning.aptitudereasoning2016;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import aptitude.reasoning.aptitudereasoning2016.Activity.MainActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity {

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAds();
        setContentView(R.layout.splash);
    }

    private void initAds() {
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from the app_inter_id string resource.
        mInterstitialAd.setAdUnitId(getString(R.string.app_inter_id));

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                sendMainPage();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                sendMainPage();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                sendMainPage();
            }
        });

    }

    private void sendMainPage() {
        // Leaving the app through the ad and then closing it both end here; only the first opens
        // the main page.
        if (isFinishing())
            return;
        // Finishing the splash keeps Back on the main page from returning to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void showInterstitial() {
        // The ad is shown only if it reports itself loaded.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}

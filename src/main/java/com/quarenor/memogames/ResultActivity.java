/*
 * Shows the outcome of a finished round and credits bonus points when every word was answered.
 * onCreate reads the round's category, result and word count from the launching intent. It turns
 * the word count into a bonus and shows both numbers. bonusesLogic then adds the bonus to the
 * "score" value in the "myPrefs" preferences, which ScoreboardActivity reads and spends. The Again
 * and Menu buttons both go through showInterstitial, which picks the next screen into intentNext
 * and either shows a preloaded interstitial or navigates at once; when an ad is shown, its close
 * listener does the navigation.
 */
package com.quarenor.memogames;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ResultActivity extends AppCompatActivity {

    TextView tv_result;
    TextView tv_wordsAmount;
    TextView tv_result_earnedAmount;
    CardView btn_result_again;
    CardView btn_result_menu;

    String category;
    Integer result;
    Integer wordsAmount;
    /**
     * Stays 0 when the word count is not 10, 15 or 20, so such rounds show and add no bonus.
     */
    Integer bonusAmount = 0;

    LinearLayout ll_scoreboard;
    /**
     * Assigned by showInterstitial before any ad is shown and read later by the ad's onAdClosed
     * listener, so it must be set before the ad appears.
     */
    Intent intentNext;

    // Ads init
    private InterstitialAd mInterstitialAd;

    // AdMob: production and test ad unit ids
    private static final String AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String TEST_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    private FirebaseAnalytics mFirebaseAnalytics; // Firebase

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result);

        // AdMobs: init
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}});

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ID_screen_scoreboard_showed");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Scoreboard screen. Opened");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "screen");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        ll_scoreboard = findViewById(R.id.ll_scoreboard);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AD_UNIT_ID);

        /* Get data from intent */
        Intent intent = getIntent();
        category = intent.getStringExtra("category");
        // Missing extras fall back to a result of 0 and a word count of 10.
        result = intent.getIntExtra("result",0);
        wordsAmount = intent.getIntExtra("wordsAmount",10);

        // Earned amount logic
        tv_result_earnedAmount = findViewById(R.id.tv_result_earnedAmount);
        // Maps round size to bonus, for example 15 words gives 2 points and 20 words gives 4. This
        // must run before bonusesLogic below, which adds whatever bonusAmount holds at that
        // moment.
        switch (wordsAmount) {
            case 10:
                bonusAmount = 1; break;
            case 15:
                bonusAmount = 2; break;
            case 20:
                bonusAmount = 4; break;
        }
        tv_result_earnedAmount.setText(String.valueOf(bonusAmount));

        // AdListener to redirect on next page after ads close
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // When an ad was shown, the ad branch of showInterstitial does not start the next
                // screen itself, so this is the only way onward in that case.
                startActivity(intentNext);
            }
        });

        // Load interstitial ads
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad starts loading as the screen opens so it may be ready when a button is tapped; if
        // it is not ready, showInterstitial navigates without it.
        mInterstitialAd.loadAd(adRequest);

        /* Show result */
        tv_result = findViewById(R.id.tv_result);
        tv_result.setText(String.valueOf(result));

        tv_wordsAmount = findViewById(R.id.tv_wordsAmount);
        tv_wordsAmount.setText(String.valueOf(wordsAmount));

        // Relies on result and bonusAmount already being set above.
        bonusesLogic(wordsAmount);

        // Again button
        btn_result_again = findViewById(R.id.btn_result_again);
        btn_result_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitial(0);
            }
        });

        // Menu button
        btn_result_menu = findViewById(R.id.btn_result_menu);
        btn_result_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitial(1);
            }
        });
    }

    /* Add points to scoreboard */
    public void bonusesLogic(Integer wordsAmount) {

        // Credits only a perfect round, where result equals the word count. For example, 20 out of
        // 20 shows the scoreboard row and adds 4 to the stored balance, while 19 out of 20 adds
        // nothing.
        if (result == wordsAmount){
            ll_scoreboard.setVisibility(View.VISIBLE);

            // Add to scoreboard
            SharedPreferences pref = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
            // Read-modify-write of the balance shared with ScoreboardActivity; commit writes it
            // synchronously before the method returns.
            Integer score = pref.getInt("score", 0);
            score = score + bonusAmount;
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("score", score);
            editor.commit();
        } else {
            // INVISIBLE hides the row but keeps its layout space, so the rest of the screen does
            // not shift.
            ll_scoreboard.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of finishing, so the user cannot
        // return to the finished round with Back.
        moveTaskToBack(true);
    }

    /* Ads logic */
    private void showInterstitial(Integer id) {
        // Id 0 replays the same category and word count in CardsActivity, and id 1 returns to
        // MainActivity; any other id leaves intentNext as it was.
        switch (id){
            case 0:
                intentNext = new Intent(this, CardsActivity.class);
                intentNext.putExtra("category",category);
                intentNext.putExtra("wordsAmount",wordsAmount);
                break;
            case 1:
                intentNext = new Intent(this, MainActivity.class);
                break;
        }

        // isLoaded is false while the request is still pending or after it has failed, and both
        // cases fall through to direct navigation.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ID_scoreboard_ads_showing");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Scoreboard screen. Ads showing");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "ads");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ID_scoreboard_ads_notLoaded");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Scoreboard screen. Ads not loaded");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "ads");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

            // Without an ad there is no close callback, so navigation happens here instead.
            startActivity(intentNext);
        }
    }
}

/*
 * Shows the stored point balance and lets the user spend it to unlock two difficulty levels or
 * earn more by watching a rewarded video. All state lives in the "myPrefs" preferences: "score",
 * which ResultActivity also adds to, and the flags difMediumUnlocked and difHardUnlocked. onCreate
 * wires the buttons, starts loading a rewarded ad, shows the balance and calls checkPurchases to
 * mark already-unlocked levels. The ad button is disabled by loadRewardedAd and re-enabled only
 * when an ad finishes loading. A watched ad adds 5 points. An unlock costs 50 or 100 points and is
 * confirmed in a dialog. After each balance change, refreshBalanceAndButton re-reads the balance
 * and animates it.
 */
package com.quarenor.memogames;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.flatdialoglibrary.dialog.FlatDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class ScoreboardActivity extends AppCompatActivity {

    TextView tv_score;
    Button btn_scoreboard_back;
    Button btn_scoreboard_activateMedium;
    Button btn_scoreboard_activateHard;
    Button btn_viewAd;
    /**
     * Assigned in onCreate and used by the dialog listeners, the reward callback,
     * refreshBalanceAndButton and checkPurchases, so all of these depend on onCreate having run.
     */
    SharedPreferences pref;
    /**
     * Holds the last toast so a new message or a dismissal can cancel it instead of letting toasts
     * queue up.
     */
    Toast toast;
    Animation animation;
    boolean isLoading;

    // AdMob: production and test ad unit ids
    private static final String AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID";
    private static final String TEST_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";
    /**
     * Replaced by loadRewardedAd whenever there is none yet or the current one is not loaded.
     */
    private RewardedAd rewardedAd; // Reward video

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scoreboard);

        // AdMobs: init
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}});

        // Rewarded video button
        btn_viewAd = findViewById(R.id.btn_viewAd);
        btn_viewAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardedVideo();
            }
        });
        // Must come after btn_viewAd is found, because loadRewardedAd changes that button's state
        // straight away.
        loadRewardedAd();


        // Played by refreshBalanceAndButton each time the balance text is updated.
        animation = AnimationUtils.loadAnimation(this, R.anim.text_anim);

        /* Load scoreboard data */
        pref = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
        // Defaults to 0 when no points have ever been stored.
        Integer score = pref.getInt("score", 0);

        tv_score = findViewById(R.id.tv_score);
        tv_score.setText(String.valueOf(score));

        // Back button
        btn_scoreboard_back = findViewById(R.id.btn_scoreboard_back);
        btn_scoreboard_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_scoreboard_activateMedium = findViewById(R.id.btn_scoreboard_activateMedium);
        btn_scoreboard_activateHard = findViewById(R.id.btn_scoreboard_activateHard);
        // Buttons logic
        btn_scoreboard_activateMedium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showApproveDialog(2);
            }
        });
        btn_scoreboard_activateHard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showApproveDialog(3);
            }
        });

        // Runs after both unlock buttons are found and their listeners set; it overrides their
        // look and clickability for levels already unlocked.
        checkPurchases();
    }

    /* AdMob logic */
    private void loadRewardedAd() {
        // Disable ad button
        btn_viewAd.setClickable(false);
        // The button stays disabled until onRewardedAdLoaded re-enables it, which keeps a tap from
        // reaching showRewardedVideo with nothing to show.
        btn_viewAd.setBackground(getResources().getDrawable(R.drawable.border_gray));

        // A new ad object and request are made only when there is no ad or the current one is not
        // loaded.
        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            rewardedAd = new RewardedAd(this,
                    AD_UNIT_ID);

            isLoading = true;
            rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    // Ad successfully loaded.
                    isLoading = false;

                    // Enable ad button
                    btn_viewAd.setClickable(true);
                    btn_viewAd.setText(getResources().getString(R.string.scoreboard_viewAd));
                    btn_viewAd.setBackground(getResources().getDrawable(R.drawable.button_ripple_orange));
                }
                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                    // Ad failed to load.
                    isLoading = false;
                }
            });
        }
    }

    private void showRewardedVideo() {
        // If no ad is loaded, the tap does nothing.
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdClosed() {
                    // Ad closed.
                    // Preload the next video ad.
                    loadRewardedAd();
                }

                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // User earned reward.
                    Integer score = pref.getInt("score", 0);
                    // Balance logic
                    score = score+5;

                    // Save points
                    SharedPreferences.Editor editor = pref.edit();
                    // Adds 5 points to the stored balance, for example 12 becomes 17. commit
                    // stores the value before refreshBalanceAndButton reads it back.
                    editor.putInt("score", score);
                    editor.commit();

                    refreshBalanceAndButton();
                    // Preload the next video ad.
                    loadRewardedAd();
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to display.
                    showRewardedVideo();
                }
            };

            // The callbacks above run only after this call, as the ad is closed, rewarded or fails
            // to display.
            rewardedAd.show(this, adCallback);
        }
    }

    /* Show popup dialog */
    public void showApproveDialog(Integer id) {
        // One dialog per tap. The cancel button behaves the same for both levels, while the
        // confirm button and subtitle are set per id in the switch below.
        final FlatDialog flatDialog = new FlatDialog(this);
        flatDialog.setTitle("Подтвердите активацию")
                .setBackgroundColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#000000"))
                .setSubtitleColor(Color.parseColor("#000000"))
                // First button
                .setFirstButtonColor(Color.parseColor("#00C853"))
                .setFirstButtonTextColor(Color.parseColor("#000000"))
                .setFirstButtonText(getResources().getString(R.string.scoreboard_buyConfirm))
                // Second button
                .setSecondButtonColor(Color.parseColor("#DD2C00"))
                .setSecondButtonTextColor(Color.parseColor("#000000"))
                .setSecondButtonText(getResources().getString(R.string.scoreboard_buyCancel))
                .withSecondButtonListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Also cancels any pending "not enough points" toast so it does not
                        // outlive the dialog.
                        flatDialog.dismiss();
                        if (toast != null) {
                            toast.cancel();
                        }
                    }});

        // Id 2 costs 50 points and sets difMediumUnlocked, and id 3 costs 100 and sets
        // difHardUnlocked. Any other id builds the dialog but never shows it.
        switch (id){
            case 2:
                flatDialog.setSubtitle("Сложный уровень")
                        .withFirstButtonListner(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The balance is read from preferences at confirm time, so points
                                // earned while the screen is open are counted.
                                Integer score = pref.getInt("score", 0);

                                // With a balance of 49 a toast is shown and the dialog stays open;
                                // with 50 the balance drops to 0 and the level unlocks.
                                if (score < 50){
                                    if (toast != null) {
                                        toast.cancel();
                                    }
                                    // The earlier toast is cancelled first so repeated taps show a
                                    // single message.
                                    toast = Toast.makeText(
                                            getApplicationContext(),
                                            R.string.scoreboard_notEnoughPoints,
                                            Toast.LENGTH_SHORT);
                                    toast.show();
                                }
                                else {
                                    // Activation logic
                                    score = score-50;

                                    // Save points value & activation status
                                    SharedPreferences.Editor editor = pref.edit();
                                    editor.putInt("score", score);
                                    editor.putBoolean("difMediumUnlocked", true);
                                    // A single commit writes the new balance and the unlock flag
                                    // together.
                                    editor.commit();

                                    // Activate button
                                    btn_scoreboard_activateMedium.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                    // Gives the button the same look that checkPurchases gives on
                                    // later visits.
                                    btn_scoreboard_activateMedium.setText("Активировано");

                                    btn_scoreboard_activateMedium.setClickable(false);
                                    btn_scoreboard_activateMedium.setBackground(getResources().getDrawable(R.drawable.button_ripple_green));

                                    refreshBalanceAndButton();
                                    flatDialog.dismiss();

                                    if (toast != null) {
                                        toast.cancel();
                                    }
                                }
                            }});
                flatDialog.show();
                break;
            case 3:
                flatDialog.setSubtitle("Очень сложный уровень")
                        .withFirstButtonListner(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Integer score = pref.getInt("score", 0);

                                // Same flow as the medium level with a price of 100, for example
                                // 130 leaves 30.
                                if (score < 100){
                                    if (toast != null) {
                                        toast.cancel();
                                    }
                                    toast = Toast.makeText(
                                            getApplicationContext(),
                                            R.string.scoreboard_notEnoughPoints,
                                            Toast.LENGTH_SHORT);
                                    toast.show();
                                }
                                else {
                                    // Activation logic
                                    score = score-100;

                                    // Save points value & activation status
                                    SharedPreferences.Editor editor = pref.edit();
                                    editor.putInt("score", score);
                                    editor.putBoolean("difHardUnlocked", true);
                                    // Stores the lower balance and the hard-level flag in one
                                    // commit.
                                    editor.commit();

                                    // Activate button
                                    btn_scoreboard_activateHard.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                    // Matches the unlocked state that checkPurchases draws when
                                    // the screen is opened again.
                                    btn_scoreboard_activateHard.setText("Активировано");

                                    btn_scoreboard_activateHard.setClickable(false);
                                    btn_scoreboard_activateHard.setBackground(getResources().getDrawable(R.drawable.button_ripple_green));

                                    refreshBalanceAndButton();
                                    flatDialog.dismiss();

                                    if (toast != null) {
                                        toast.cancel();
                                    }
                                }
                            }});
                flatDialog.show();
                break;
        }
    }

    public void refreshBalanceAndButton(){
        // Refresh scoreboard
        Integer score = pref.getInt("score", 0);
        // Reads the balance from preferences instead of a cached field, so it shows whatever the
        // caller just committed.
        tv_score.setText(String.valueOf(score));
        // Replays the text animation on every refresh, including after ad rewards and purchases.
        tv_score.startAnimation(animation);
    }

    // Render activation buttons status
    public void checkPurchases() {
        // Each flag defaults to false and is checked on its own, so either level can be unlocked
        // without the other.
        if (pref.getBoolean("difMediumUnlocked", false)){
            btn_scoreboard_activateMedium.setClickable(false);
            btn_scoreboard_activateMedium.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            btn_scoreboard_activateMedium.setText("Активировано");
            btn_scoreboard_activateMedium.setBackground(getResources().getDrawable(R.drawable.button_ripple_green));
        }
        if (pref.getBoolean("difHardUnlocked", false)){
            btn_scoreboard_activateHard.setClickable(false);
            btn_scoreboard_activateHard.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            btn_scoreboard_activateHard.setText("Активировано");
            btn_scoreboard_activateHard.setBackground(getResources().getDrawable(R.drawable.button_ripple_green));
        }
    }
}

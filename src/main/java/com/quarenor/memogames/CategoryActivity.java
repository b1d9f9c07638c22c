/*
 * Shows six category cards and a back button. Tapping a card writes the category string into one
 * shared intent aimed at the swiping-cards screen, reads two unlock flags from shared preferences
 * and opens a three-button difficulty dialog. Easy always starts the cards screen with 10 words.
 * Medium (15) and hard (20) start it only when their flag is set; otherwise they show a short
 * toast and leave the dialog open. The same intent object is reused across clicks, so its category
 * and word-amount extras are overwritten each time rather than rebuilt.
 */
package com.quarenor.memogames;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.example.flatdialoglibrary.dialog.FlatDialog;

/**
 * Class responsible for logic of category activity.
 */

public class CategoryActivity extends AppCompatActivity implements View.OnClickListener{
    // creating variables
    Button btn_category_back;
    /**
     * All six category cards use this activity as their click listener, and onClick tells them
     * apart by view id.
     */
    CardView btn_category_sport, btn_category_food, btn_category_animals, btn_category_numbers,
    btn_category_plants, btn_category_geo;
    /**
     * Created once in onCreate and then filled in two steps: the category in onClick, the word
     * amount in a dialog button. CardsActivity reads both extras and uses 10 words when the amount
     * is missing.
     */
    Intent intent;
    /**
     * Stays null until a locked button is pressed; it is kept so the next button press can cancel
     * the visible toast before a new one appears or a game starts.
     */
    Toast toast;

    /**
     * Method runs when activity is created and sets all the onClicks for buttons
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // Built before any listener is attached, because onClick and every dialog button write
        // extras into this object.
        intent = new Intent(this, CardsActivity.class);
        btn_category_sport = findViewById(R.id.btn_category_sport);
        btn_category_food = findViewById(R.id.btn_category_food);
        btn_category_animals = findViewById(R.id.btn_category_animals);
        btn_category_numbers = findViewById(R.id.btn_category_numbers);
        btn_category_plants = findViewById(R.id.btn_category_plants);
        btn_category_geo = findViewById(R.id.btn_category_geo);
        btn_category_sport.setOnClickListener(this);
        btn_category_food.setOnClickListener(this);
        btn_category_animals.setOnClickListener(this);
        btn_category_numbers.setOnClickListener(this);
        btn_category_plants.setOnClickListener(this);
        btn_category_geo.setOnClickListener(this);

        btn_category_back = findViewById(R.id.btn_category_back);
        // The back button only finishes this screen, returning to whichever activity started it.
        btn_category_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CategoryActivity.this.finish();
            }
        });
    }

    /**
     * This method checks if user has unlocked medium level and hard level.
     */
    public Integer difsChecker(){
        // Packs the two flags into one number: medium adds 1 and hard adds 2, so the result is 0
        // to 3. For example, hard alone gives 2 and both give 3; the switch in onClick unpacks it
        // again.
        Integer result = 0;
        // Missing keys read as false, so both levels count as locked until something stores true
        // under them in "myPrefs".
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(
                "myPrefs", MODE_PRIVATE);
        Boolean mediumUnlocked = sharedPref.getBoolean("difMediumUnlocked",false);
        Boolean hardUnlocked = sharedPref.getBoolean("difHardUnlocked",false);
        result += mediumUnlocked ? 1 : 0;
        result += hardUnlocked ? 2 : 0;
        return result;
    }

    /**
     * This method is responsible for making dynamic dialog with user about number of words he
     * wants to learn at once and showing whenever user choses category.
     */
    public void newDialog(Boolean mediumUnlocked, Boolean hardUnlocked){
        final FlatDialog flatDialog = new FlatDialog(this);
        flatDialog.setTitle(getResources().getString(R.string.game_difficultyTitle))
                .setBackgroundColor(Color.parseColor("#F7F7F7"))
                .setTitleColor(Color.parseColor("#000000"))
                .setFirstButtonText(getResources().getString(R.string.game_difficultyEasy))
                .setFirstButtonColor(Color.parseColor("#00C853"))
                .setSecondButtonText(getResources().getString(R.string.game_difficultyMedium))
                .isCancelable(true)
                .setThirdButtonText(getResources().getString(R.string.game_difficultyHard))
                .withFirstButtonListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Easy sends 10, which CardsActivity uses both as the number of cards and
                        // to pick the easy label for its counter.
                        intent.putExtra("wordsAmount", 10);
                        flatDialog.dismiss();
                        if (toast!=null){toast.cancel();}
                        startActivity(intent);
                    }
                });
        // For each of the second and third buttons, the flag picks both the color and the
        // listener: an unlocked button dismisses the dialog and starts the game, while a locked
        // grey button only shows a toast.
        if (mediumUnlocked){
            flatDialog.setSecondButtonColor(Color.parseColor("#FFD600"))
                    .withSecondButtonListner(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            intent.putExtra("wordsAmount", 15);
                            if (toast!=null){toast.cancel();}
                            flatDialog.dismiss();
                            startActivity(intent);
                        }
                    });
        } else if (!mediumUnlocked){
            flatDialog.setSecondButtonColor(Color.parseColor("#A9A9A9"))
                    .withSecondButtonListner(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling the previous toast first stops repeated taps from queuing
                            // several messages; the dialog is not dismissed, so the player can
                            // still pick another level.
                            if (toast!=null){toast.cancel();}
                            toast = Toast.makeText(getApplicationContext(),
                                    R.string.category_error_mediumLevel, Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    });
        }
        if (hardUnlocked){
            flatDialog.setThirdButtonColor(Color.parseColor("#DD2C00"))
                    .withThirdButtonListner(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            intent.putExtra("wordsAmount", 20);
                            if (toast!=null){toast.cancel();}
                            flatDialog.dismiss();
                            startActivity(intent);
                        }
                    });
        } else if (!hardUnlocked){
            flatDialog.setThirdButtonColor(Color.parseColor("#A9A9A9"))
                    .withThirdButtonListner(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (toast!=null){toast.cancel();}
                            toast = Toast.makeText(getApplicationContext(),
                                    R.string.category_error_mediumLevel, Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    });
        }
        // Shown only after every button has its color and listener, so each tap already has its
        // final behavior.
        flatDialog.show();
    }

    /**
     * This method verifies when user clicks one of categories
     */
    public void onClick(View v) {
        // Each key string must match a case in CardsActivity.newRandom, which chooses its word
        // list by this value; the dialog opens whichever card was tapped.
        switch (v.getId()) {
            case R.id.btn_category_sport:
                intent.putExtra("category", "sport");
                break;
            case R.id.btn_category_food:
                intent.putExtra("category", "food");
                break;
            case R.id.btn_category_animals:
                intent.putExtra("category", "animals");
                break;
            case R.id.btn_category_numbers:
                intent.putExtra("category", "numbers");
                break;
            case R.id.btn_category_plants:
                intent.putExtra("category", "plants");
                break;
            case R.id.btn_category_geo:
                intent.putExtra("category", "geo");
                break;
        }
        Boolean mediumUnlocked = false;
        Boolean hardUnlocked = false;
        Integer result = difsChecker();

        // Using switch and checking initial numbers, thanks to that making appropriate dialog
        switch (result){
            case 0:
                break;
            case 1:
                mediumUnlocked = true;
                break;
            case 2:
                hardUnlocked = true;
                break;
            case 3:
                mediumUnlocked = true;
                hardUnlocked = true;
                break;
        }
        newDialog(mediumUnlocked, hardUnlocked);
    }
}

package com.quarenor.memogames;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Class responsible for a logic of a screen with swiping cards.
 */

public class CardsActivity extends AppCompatActivity implements CardStackListener {
    // creating variables
    private CardStackLayoutManager manager;
    CardStackView cardStackView;
    private CardStackAdapter adapter;
    String category;
    Integer wordsAmount;
    TextView tv_firstNumber;
    TextView tv_secondNumber;
    ArrayList<String> words;
    private Timer timer;

    /**
     *  Method runs when class is created. Method is responsible for setting category, word
     *  amount and number of swipes.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_cards);

        // get category and word amount to play, that were send from category activity
        Intent intent = getIntent();
        this.category = intent.getStringExtra("category");
        // Defaults to 10 words when the caller sent no "wordsAmount" extra.
        this.wordsAmount = intent.getIntExtra("wordsAmount", 10);

        // setting number of swipes and number of words to swipe
        tv_firstNumber = findViewById(R.id.tv_firstNumber);
        tv_secondNumber = findViewById(R.id.tv_secondNumber);
        tv_firstNumber.setText("1");
        // Only 10, 15 and 20 have a matching total label; any other amount leaves the second
        // counter with its layout text.
        switch (wordsAmount) {
                case 10:
                    tv_secondNumber.setText(R.string.game_wordAmountEasy);
                    break;
                case 15:
                    tv_secondNumber.setText(R.string.game_wordAmountMedium);
                    break;
                case 20:
                    tv_secondNumber.setText(R.string.game_wordAmountHard);
                    break;
            }

        // initializing swipes of cards
        setupCardStackView();
        setupAnimation();
        swipeCards();
    }
    /**
     *  Method is responsible for setting right and fast animation of swiping cards
     */
    public void setupAnimation() {
        // Every card in the intro leaves to the left over 350 ms, speeding up as it goes; this
        // applies only to programmatic swipe() calls.
        SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(350)
                .setInterpolator(new AccelerateInterpolator())
                .build();
        manager.setSwipeAnimationSetting(setting);
    }
    /**
     *  Method is responsible intro-animation, that swipes cards one by one. Method
     *  checks when cards are swiped and run method starting game.
     */
    public void  swipeCards(){
        // The first automatic swipe comes after 800 ms and then one every 1300 ms, so each 350 ms
        // animation finishes well before the next swipe.
        // The timer only keeps time: each tick swipes on the UI thread, as views must be used there.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cardStackView.swipe();
                        // The intro stops two cards short of the end. With 10 words the timer is
                        // cancelled once the top position reaches 8.
                        if (manager.getTopPosition() == wordsAmount - 2) {
                            timer.cancel();
                            timer.purge();
                            // Gives the last animation and the counter a second to settle before
                            // the game screen opens.
                            cardStackView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isDestroyed()) {
                                        startPlay();
                                    }
                                }
                            }, 1000);
                        }
                    }
                });
            }
        }, 800, 1300);
    }
    /**
     *  Method is responsible for starting activity that is responsible for game of guessing
     *  words. Activity get words for game and also category, that was set before intro-animation.
     */
    public void startPlay() {
        Intent intent = new Intent(this, PlayActivity.class);
        // The words go in the same order as the cards were built, so the next screen sees the
        // sequence the player just watched.
        intent.putStringArrayListExtra("wordsUsed", words);
        intent.putExtra("category", category);
        intent.putExtra("wordsAmount", wordsAmount);
        startActivity(intent);
    }
    /**
     *  This method is responsible for returning word randomly from string resources
     */
    public String  newRandom() {
        // set of words to choose from
        int[] sportWords = {R.string.word_sport1, R.string.word_sport2, R.string.word_sport3,
                R.string.word_sport4, R.string.word_sport5, R.string.word_sport6, R.string.word_sport7,
                R.string.word_sport8, R.string.word_sport9, R.string.word_sport10, R.string.word_sport11,
                R.string.word_sport12, R.string.word_sport13, R.string.word_sport14, R.string.word_sport15,
                R.string.word_sport16, R.string.word_sport17, R.string.word_sport18, R.string.word_sport19,
                R.string.word_sport20, R.string.word_sport21, R.string.word_sport22, R.string.word_sport23,
                R.string.word_sport24, R.string.word_sport25, R.string.word_sport26, R.string.word_sport27,
                R.string.word_sport28, R.string.word_sport29, R.string.word_sport30, R.string.word_sport31,
                R.string.word_sport32, R.string.word_sport33, R.string.word_sport34, R.string.word_sport35};
        int[] animalWords = {R.string.word_animal1, R.string.word_animal2, R.string.word_animal3,
                R.string.word_animal4, R.string.word_animal5, R.string.word_animal6, R.string.word_animal7,
                R.string.word_animal8, R.string.word_animal9, R.string.word_animal10, R.string.word_animal11,
                R.string.word_animal12, R.string.word_animal13, R.string.word_animal14, R.string.word_animal15,
                R.string.word_animal16, R.string.word_animal17, R.string.word_animal18, R.string.word_animal19,
                R.string.word_animal20, R.string.word_animal21, R.string.word_animal22, R.string.word_animal23,
                R.string.word_animal24, R.string.word_animal25, R.string.word_animal26, R.string.word_animal27,
                R.string.word_animal28, R.string.word_animal29, R.string.word_animal30, R.string.word_animal31,
                R.string.word_animal32, R.string.word_animal33, R.string.word_animal34, R.string.word_animal35};
        int[] foodWords = {R.string.word_food1, R.string.word_food2, R.string.word_food3,
                R.string.word_food4, R.string.word_food5, R.string.word_food6, R.string.word_food7,
                R.string.word_food8, R.string.word_food9, R.string.word_food10, R.string.word_food11,
                R.string.word_food12, R.string.word_food13, R.string.word_food14, R.string.word_food15,
                R.string.word_food16, R.string.word_food17, R.string.word_food18, R.string.word_food19,
                R.string.word_food20, R.string.word_food21, R.string.word_food22, R.string.word_food23,
                R.string.word_food24, R.string.word_food25, R.string.word_food26, R.string.word_food27,
                R.string.word_food28, R.string.word_food29, R.string.word_food30, R.string.word_food31,
                R.string.word_food32, R.string.word_food33, R.string.word_food34, R.string.word_food35};
        int[] geoWords = {R.string.word_geo1, R.string.word_geo2, R.string.word_geo3, R.string.word_geo4,
                R.string.word_geo5, R.string.word_geo6, R.string.word_geo7, R.string.word_geo8,
                R.string.word_geo9, R.string.word_geo10, R.string.word_geo11, R.string.word_geo12,
                R.string.word_geo13, R.string.word_geo14, R.string.word_geo15, R.string.word_geo16,
                R.string.word_geo17, R.string.word_geo18, R.string.word_geo19, R.string.word_geo20,
                R.string.word_geo21, R.string.word_geo22, R.string.word_geo23, R.string.word_geo24,
                R.string.word_geo25, R.string.word_geo26, R.string.word_geo27, R.string.word_geo28,
                R.string.word_geo29, R.string.word_geo30, R.string.word_geo31, R.string.word_geo32,
                R.string.word_geo33, R.string.word_geo34, R.string.word_geo35};
        int[] numberWords = {R.string.word_number1, R.string.word_number2, R.string.word_number3,
                R.string.word_number4, R.string.word_number5, R.string.word_number6, R.string.word_number7,
                R.string.word_number8, R.string.word_number9, R.string.word_number10, R.string.word_number11,
                R.string.word_number12, R.string.word_number13, R.string.word_number14, R.string.word_number15,
                R.string.word_number16, R.string.word_number17, R.string.word_number18, R.string.word_number19,
                R.string.word_number20, R.string.word_number21, R.string.word_number22, R.string.word_number23,
                R.string.word_number24, R.string.word_number25, R.string.word_number26, R.string.word_number27,
                R.string.word_number28, R.string.word_number29, R.string.word_number30, R.string.word_number31,
                R.string.word_number32, R.string.word_number33, R.string.word_number34, R.string.word_number35};
        int[] plantWords = {R.string.word_plant1, R.string.word_plant2, R.string.word_plant3,
                R.string.word_plant4, R.string.word_plant5, R.string.word_plant6, R.string.word_plant7,
                R.string.word_plant8, R.string.word_plant9, R.string.word_plant10, R.string.word_plant11,
                R.string.word_plant12, R.string.word_plant13, R.string.word_plant14, R.string.word_plant15,
                R.string.word_plant16, R.string.word_plant17, R.string.word_plant18, R.string.word_plant19,
                R.string.word_plant20, R.string.word_plant21, R.string.word_plant22, R.string.word_plant23,
                R.string.word_plant24, R.string.word_plant25, R.string.word_plant26, R.string.word_plant27,
                R.string.word_plant28, R.string.word_plant29, R.string.word_plant30, R.string.word_plant31,
                R.string.word_plant32, R.string.word_plant33, R.string.word_plant34, R.string.word_plant35};

        //generate random index
        Random rand = new Random();
        // Gives an index from 0 to 34, matching the 35 entries in each array. Adding or removing
        // words means changing this bound too.
        int randomIndex = rand.nextInt(35);
        String phrase = null;


        //depending on name of category, return word from particular set
        switch (category) {
            case "sport":
                phrase = getString(sportWords[randomIndex]);
                break;
            case "animals":
                phrase = getString(animalWords[randomIndex]);
                break;
            case "food":
                phrase = getString(foodWords[randomIndex]);
                break;
            case "numbers":
                phrase = getString(numberWords[randomIndex]);
                break;
            case "plants":
                phrase = getString(plantWords[randomIndex]);
                break;
            case "geo":
                phrase = getString(geoWords[randomIndex]);
                break;
        }
        return phrase;
    }

    /**
     *  Method stops the intro, so that a destroyed screen neither swipes on nor opens the game
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /**
     *  Method moves activity to back (phone's screen)
     */
    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background rather than finishing this screen, so the
        // player cannot return to the category picker mid-intro.
        moveTaskToBack(true);
    }
    /**
     * Below are the remaining card stack listener methods, unused in this class
     */
    public void  onCardRewound(){
    }
    public void onCardCanceled(){
    }
    public void onCardDragging(Direction direction, float ratio){
    }
    public void onCardAppeared(View view, int position){

    }
    public void onCardDisappeared(View view, int position){

    }
    /**
     * Method setting some parameters for card stack layout
     */
    private void setupCardStackView() {
        // The activity registers itself as the listener, which is how onCardSwiped receives every
        // swipe.
        manager = new CardStackLayoutManager(this, this);
        manager.setDirections(Direction.HORIZONTAL);
        manager.setCanScrollHorizontal(true);
        manager.setCanScrollVertical(true);
        // createSpots depends on category and wordsAmount from onCreate and fills the words list
        // that startPlay later sends on.
        adapter = new CardStackAdapter(this, createSpots());
        cardStackView = findViewById(R.id.cardStackView);
        cardStackView.setBackgroundColor(getResources().getColor(R.color.menuButtonYellow ));
        cardStackView.setLayoutManager(manager);
        cardStackView.setAdapter(adapter);
    }
    /**
     * Method is responsible for updating the swipe counter and after the last swipe
     * call method starting next activity
     */
    @Override
    public void onCardSwiped(Direction direction){
        // The top position counts the cards already swiped. Once it equals wordsAmount, every card
        // is gone. Otherwise the counter shows the next card's 1-based number, so after the first
        // swipe the top is 1 and it shows 2.
        if(manager.getTopPosition() == wordsAmount){
            startPlay();
        } else {
            tv_firstNumber.setText(String.valueOf(manager.getTopPosition()+1));
        }
    }

    /**
     * Method creates a card for each of the distinct random words
     */
    private List<Spot> createSpots() {
        List<Spot> Spots = new ArrayList<>();
        words = new ArrayList<>();
        int i = 0;
        // The loop keeps drawing until it has wordsAmount distinct words, and duplicates do not
        // advance the count. Each category has 35 words, so wordsAmount must stay at or below 35
        // or the loop never ends.
        while (i < wordsAmount){
            String word = newRandom();
            if (!words.contains(word)){
                words.add(word);
                Spots.add(new Spot(word));
                i++;
            }
        }
        return Spots;
    }
}

package com.quarenor.memogames;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Class responsible for the game of guessing words: the player types the words of the cards
 * one by one, in the order the cards showed them.
 */
public class PlayActivity extends AppCompatActivity {
    // creating variables
    TextView tv_firstNumber;
    TextView tv_secondNumber;
    EditText et_play_answer;
    Button btn_play_confirm;
    String category;
    Integer wordsAmount;
    ArrayList<String> words;
    int position = 0;
    int result = 0;

    /**
     *  Method runs when activity is created. It gets the words, category and word amount sent
     *  from cards activity and shows the number of the asked word.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        Intent intent = getIntent();
        words = intent.getStringArrayListExtra("wordsUsed");
        category = intent.getStringExtra("category");
        wordsAmount = intent.getIntExtra("wordsAmount", 10);

        tv_firstNumber = findViewById(R.id.tv_firstNumber);
        tv_secondNumber = findViewById(R.id.tv_secondNumber);
        tv_firstNumber.setText("1");
        tv_secondNumber.setText(String.valueOf(words.size()));

        et_play_answer = findViewById(R.id.et_play_answer);
        btn_play_confirm = findViewById(R.id.btn_play_confirm);
        btn_play_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer();
            }
        });
    }

    /**
     *  Method counts the typed answer when it equals the asked word, ignoring case and
     *  surrounding spaces (an empty answer never does), then asks the next word or, after the
     *  last one, shows the result.
     */
    public void checkAnswer() {
        String answer = et_play_answer.getText().toString().trim();
        if (answer.equalsIgnoreCase(words.get(position))) {
            result++;
        }
        position++;
        if (position == words.size()) {
            startResult();
        } else {
            tv_firstNumber.setText(String.valueOf(position + 1));
            et_play_answer.setText("");
        }
    }

    /**
     *  Method starts the result screen with the category, the number of right answers and the
     *  word amount of the round.
     */
    public void startResult() {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("category", category);
        intent.putExtra("result", result);
        intent.putExtra("wordsAmount", wordsAmount);
        startActivity(intent);
    }
}

package com.quarenor.memogames;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Class responsible for the main menu, the screen the app starts with.
 */
public class MainActivity extends AppCompatActivity {
    // creating variables
    Button btn_main_play;
    Button btn_main_scoreboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Play button opens the choice of category
        btn_main_play = findViewById(R.id.btn_main_play);
        btn_main_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CategoryActivity.class));
            }
        });

        // Scoreboard button opens the points screen
        btn_main_scoreboard = findViewById(R.id.btn_main_scoreboard);
        btn_main_scoreboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ScoreboardActivity.class));
            }
        });
    }
}

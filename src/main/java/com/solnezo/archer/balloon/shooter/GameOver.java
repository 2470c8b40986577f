package com.solnezo.archer.balloon.shooter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

/**
 * Shows the last score and the high score, which GameScene writes to the default
 * SharedPreferences under "SCORE" and "HIGH_SCORE" before it opens this screen.
 */
public class GameOver extends Activity {
    TextView scoreText,highScoreText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        scoreText = findViewById(R.id.score);
        highScoreText = findViewById(R.id.highScore);

        scoreText.setText("Score : " + preferences.getInt("SCORE", 0));
        highScoreText.setText("High Score : " + preferences.getInt("HIGH_SCORE", 0));
    }
}

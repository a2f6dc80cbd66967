/*
 * Shows the user's score read from AppPreferences and attaches ScoreHelpClickListener to the
 * score-mall row. The static accessor gives outside listeners this activity's context.
 */
package com.welnelio.carmanager.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.ScoreHelpClickListener;
import com.welnelio.carmanager.AppPreferences;

/**
 * 积分兑换
 */
public class ScoreExchangeActivity extends BaseActivity {

  // 供外部监听器访问的方法
  public static Context getActivityContext(ScoreExchangeActivity activity) {
    return activity.context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.score_exchange_activity);
    
    TextView scoreText;
    View scoreMallLayout;
    
    scoreText = (TextView) findViewById(R.id.score);
    scoreMallLayout = findViewById(R.id.layout_score_mall);
    
    scoreMallLayout.setOnClickListener(new ScoreHelpClickListener(this));
    
    // The score is read once in onCreate, so it does not refresh while the screen stays open.
    scoreText.setText(String.valueOf(new AppPreferences(this.context).getUserScore()));
  }
}

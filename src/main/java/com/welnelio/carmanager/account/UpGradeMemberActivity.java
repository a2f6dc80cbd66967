/*
 * Shows a fixed help page in a WebView whose navigation is handled by UpgradeMemberWebViewClient,
 * and wires the upgrade button to UpgradeMemberClickListener3. getLogTag exposes logTag to those
 * outside helpers.
 */
package com.welnelio.carmanager.account;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.UpgradeMemberWebViewClient;
import com.welnelio.carmanager.UpgradeMemberClickListener3;

/**
 * 升级会员
 */
public class UpGradeMemberActivity extends BaseActivity {
  private Button upgradeButton;
  /**
   * Built with this activity at field setup and attached to the WebView in onCreate.
   */
  WebViewClient webViewClient = new UpgradeMemberWebViewClient(this);

  // 供外部监听器访问的方法
  public static String getLogTag(UpGradeMemberActivity activity) {
    return activity.logTag;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebView webView;
    setContentView(R.layout.level_up_layout);
    webView = (WebView) findViewById(R.id.huiyuan_web);
    upgradeButton = (Button) findViewById(R.id.shengji);

    // Set before loadUrl so the client handles the first page load too.
    webView.setWebViewClient(webViewClient);

    webView.loadUrl("http://service.example/help/queryHelp?userno=xxx&cityCode=xxx&type=9");
    upgradeButton.setOnClickListener(new UpgradeMemberClickListener3(this));
  }
}

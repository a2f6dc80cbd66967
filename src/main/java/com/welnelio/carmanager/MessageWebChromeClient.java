/*
 * Links the message web page's load progress to the activity's loading dialog, showing it while
 * loading and dismissing it at 100.
 */
package com.welnelio.carmanager;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.welnelio.carmanager.message.MessageWebviewActivity;

public class MessageWebChromeClient extends WebChromeClient {

	final MessageWebviewActivity activity;

	public MessageWebChromeClient(MessageWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			// 网页加载完成
			if (MessageWebviewActivity.getLoadingDialog(activity) != null
					&& MessageWebviewActivity.getLoadingDialog(activity).isShowing()) {
				MessageWebviewActivity.getLoadingDialog(activity).dismiss();
				// Once cleared to null, later progress below 100, as when another link loads, no
				// longer brings the dialog back.
				MessageWebviewActivity.setLoadingDialog(activity, null);
			}
		} else {
			// 加载中
			if (MessageWebviewActivity.getLoadingDialog(activity) != null
					&& !MessageWebviewActivity.getLoadingDialog(activity).isShowing()) {
				MessageWebviewActivity.getLoadingDialog(activity).show();
			}
		}
	}
}

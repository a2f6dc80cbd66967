/*
 * When clicked, opens the terms-of-service page in WebViewActivity, passing the page address as
 * the "url" extra.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.slidingmenu.AboutActivity;

public class OpenTermsClickListener implements
		View.OnClickListener {
	final AboutActivity activity;

	public OpenTermsClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(AboutActivity.contextOf(activity) , WebViewActivity.class);
		intent.putExtra("url", "http://terms.example/termSer.jsp");
		activity.startActivity(intent);
	}

}

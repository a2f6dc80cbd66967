/*
 * Landing screen with back, register and login choices, with the action bar hidden. The car-paste
 * boolean from the incoming intent is passed unchanged to whichever screen opens. Both forward
 * paths add FLAG_ACTIVITY_FORWARD_RESULT and finish this screen, so any result the next screen
 * sets goes back to whoever started this one.
 */
package com.welnelio.carmanager.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.EventLogger;

public class RegistAndLogonActivity extends BaseActivity implements View.OnClickListener{
	private Button registButton;
	
	private Button logonButton;
	
	private ImageView backButton;

	/**
	 * False when the incoming intent lacks the extra.
	 */
	private boolean carPasteFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registandlogon);
		
		registButton = (Button) findViewById(R.id.regist_in);
		
		logonButton = (Button) findViewById(R.id.logon_in);
		
		backButton = (ImageView) findViewById(R.id.back);
		
		backButton.setOnClickListener(this);
		registButton.setOnClickListener(this);
		logonButton.setOnClickListener(this);
		
		carPasteFlag = getIntent().getBooleanExtra("com.welnelio.carmanager.car.EXTRA.CAR_PASTE", false);

		getSupportActionBar().hide();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.regist_in:
			EventLogger.logEvent(context, "registerAccount");
			Intent intent2 = new Intent(RegistAndLogonActivity.this,
					RegistActivity.class);
			intent2.putExtra("com.welnelio.carmanager.car.EXTRA.CAR_PASTE", carPasteFlag);
			// Forwarding the result lets this screen finish right away without losing the reply
			// owed to its caller.
			intent2.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
			startActivity(intent2);
			finish();
			break;
		case R.id.logon_in:
			Intent intent = new Intent(RegistAndLogonActivity.this,
					LoginActivity.class);
			intent.putExtra("com.welnelio.carmanager.car.EXTRA.CAR_PASTE", carPasteFlag);
			intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	      protected void onDestroy() {
	      super.onDestroy();
	   }
	
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Closes only on RESULT_OK; any other result keeps this screen open.
		if (resultCode == RESULT_OK) {
			finish();
		}
	}
}

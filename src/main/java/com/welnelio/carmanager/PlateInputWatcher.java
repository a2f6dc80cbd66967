/*
 * Watches the car code field of the post activity. After each change, if the field has text, it
 * calls applyCarConfig with two arguments: the top label's text, and that text joined with the
 * upper-cased first character of the car code. If the field is empty, it restores the engine and
 * frame number hints. The two other TextWatcher callbacks do nothing.
 */
package com.welnelio.carmanager;

import android.text.Editable;
import android.text.TextWatcher;

import com.welnelio.carmanager.car.YichetiePostActivity;

public class PlateInputWatcher implements TextWatcher {
	final YichetiePostActivity activity;
	
	public PlateInputWatcher(YichetiePostActivity activity){
		this.activity = activity; 
	}
	
	@Override
	public void afterTextChanged(Editable edit) {
		// For example, top text P and car code ab1 pass P and PA. The length check ensures
		// substring(0, 1) has a character to take.
		if(YichetiePostActivity.getCarCodeEdit(activity).getText().toString().length() != 0)
			YichetiePostActivity.applyCarConfig(activity, YichetiePostActivity.getTopText(activity).getText().toString(), YichetiePostActivity.getTopText(activity).getText().toString() + YichetiePostActivity.getCarCodeEdit(activity).getText().toString().substring(0, 1).toUpperCase());
		else{
			YichetiePostActivity.getEngineNoEdit(activity).setHint("输入发动机号码");
			YichetiePostActivity.getCarFrameNoEdit(activity).setHint("输入车架号码");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

}

/*
 * Runs when a phone number is tapped. It shows an error toast when the number is missing.
 * Otherwise it opens a confirmation dialog whose positive button dials through CallConfirmListener
 * and whose negative button is the empty CallCancelListener.
 */
package com.welnelio.carmanager;

import android.text.TextUtils;
import android.view.View;

import com.welnelio.carmanager.search.busin.BusinDetailActivity;

/**
 * 点击电话号码弹出的对话框
 *
 */
public class CallPhoneClickListener implements View.OnClickListener {

    final BusinDetailActivity activity;
	private final String tel;

	public CallPhoneClickListener(BusinDetailActivity activity, String tel) {
		this.activity = activity;
		this.tel=tel;
	}
	
	
    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither value reaches the dialog.
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(BusinDetailActivity.getContext(activity), R.string.error_tel);
        } else {
            // 弹出是否要打电话的确认对话框
            CustomAlertDialog.create(activity)
                    .setMessage(activity.getResources().getString(R.string.iscalling))
                    .setPositiveButton(
                            new CallConfirmListener(this,tel))
                    .setNegativeButton(new CallCancelListener(this)).show();
        }
    }

}

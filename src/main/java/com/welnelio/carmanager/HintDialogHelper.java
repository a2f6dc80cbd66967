package com.welnelio.carmanager;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The hint shown for order services that are not open yet.
 */
public class HintDialogHelper {

	public static void show(Activity activity) {
		// The message is fixed text, not a string resource. Confirming only closes the dialog.
		CustomAlertDialog.create(activity).setMessage("该服务暂未开通，敬请期待！")
				.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}
}

/*
 * Builds the share text from the shop's name, its optional address and phone, and the formatted
 * share sentence. The text is then handed to the share choice dialog.
 */
package com.welnelio.carmanager;

import android.text.TextUtils;
import android.view.View;

import com.welnelio.carmanager.http.model.BusinDetailInfo;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;

/**
 * 分享商家：名称、地址、电话加上应用的推荐语，交给分享方式选择框。
 */
public class ShareClickListener implements View.OnClickListener {
	final BusinDetailActivity activity;
	private final BusinDetailInfo info;

	public ShareClickListener(BusinDetailActivity activity, BusinDetailInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		StringBuilder buf = new StringBuilder();
		buf.append(CarManagerUtils.stringOrEmpty(info.getB_name()));
		// An empty address or phone is skipped along with its separator. For example, name "A", no
		// address and tel "123" give "A，123。" followed by the share sentence.
		if (!TextUtils.isEmpty(info.getB_address()))
			buf.append("，").append(info.getB_address());
		if (!TextUtils.isEmpty(info.getB_tel()))
			buf.append("，").append(info.getB_tel());
		buf.append("。");
		buf.append(String.format(activity.getString(R.string.string_share_text),
				"http://app.example/dl"));
		ShareChoiceFragment.showFromActivity(activity, buf.toString());
	}
}

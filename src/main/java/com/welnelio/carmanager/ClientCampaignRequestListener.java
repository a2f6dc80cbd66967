/*
 * Finishes a campaign-list refresh by stopping the pull-to-refresh indicator on every outcome. A
 * successful reply shows its campaigns through the activity. An unsuccessful reply or a failed
 * request shows an error toast instead.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetClientCampaignResponse;

/**
 * 活动列表请求回调：成功时换上新列表；结束时收起下拉刷新。
 */
class ClientCampaignRequestListener extends DialogRequestListener {
	final ClientCampaignActivity activity;

	ClientCampaignRequestListener(ClientCampaignActivity activity, Context context) {
		super(context, false);
		this.activity = activity;
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		super.onRequestSuccess(response);
		activity.campaignList.stopRefresh();
		GetClientCampaignResponse result = (GetClientCampaignResponse) response;
		// A reply counts only when it is non-null and isSuccess holds; otherwise the current list
		// stays and to_get_data_failure is shown.
		if (result != null && result.isSuccess()) {
			activity.showCampaigns(result.getCampaignInfo());
		} else {
			ToastUtils.showToast(activity, R.string.to_get_data_failure);
		}
	}

	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		activity.campaignList.stopRefresh();
		ToastUtils.showToast(activity, R.string.request_error);
	}
}

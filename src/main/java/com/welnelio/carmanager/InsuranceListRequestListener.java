/*
 * Network callback for the insurance company list: on success it stores the companies and ads on
 * the activity and builds its views, and on failure it shows a toast and closes the activity.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.InsAdverlistInfo;
import com.welnelio.carmanager.http.model.InsuranceInfo;
import com.welnelio.carmanager.http.reqresp.GetInsCompanyReponse;
import com.welnelio.carmanager.insurance.InsuranceActivity;

import java.util.ArrayList;

/**
 * 保险公司列表请求回呼
 * 
 */
public class InsuranceListRequestListener extends DialogRequestListener{

	final InsuranceActivity activity;
	
	public InsuranceListRequestListener(InsuranceActivity activity,
			Context ctx, boolean showDialog) {
		super(ctx, showDialog);
		this.activity = activity;
	}
	/**
	 * 处理保险公司列表的回呼信息
	 * @param response
	 */
	public void handleResponse(GetInsCompanyReponse response) {
    	super.onRequestSuccess(response);
    	
    	// Seeds empty lists on the first response so the activity's lists are non-null even if the
    	// response has no data.
    	if (InsuranceActivity.getInsuranceList(activity) == null){
    		InsuranceActivity.setInsuranceList(activity, new ArrayList<InsuranceInfo>());
        	InsuranceActivity.setAdverList(activity, new ArrayList<InsAdverlistInfo>());
    	}
    	if (response.getAllInsurance() != null) {
    		InsuranceActivity.setInsuranceList(activity, response.getAllInsurance().getInsList());
        	InsuranceActivity.setAdverList(activity, response.getAllInsurance().getAdList());
        	// The views are built only when the response carried a company list.
        	if (InsuranceActivity.getInsuranceList(activity) != null) {
        		InsuranceActivity.setupViews(activity);
        	}
		}
	}
    @Override
    public void onRequestFailure(RequestError err) {
        super.onRequestFailure(err);
        ToastUtils.showToast(InsuranceActivity.getContext(activity), R.string.query_failed);
        this.activity.finish();
    }

    @Override
    public void onRequestSuccess(BaseResponse2 resp) {
        // Every success response here must be a GetInsCompanyReponse; any other type fails the
        // cast.
        handleResponse((GetInsCompanyReponse)resp);
    }

}

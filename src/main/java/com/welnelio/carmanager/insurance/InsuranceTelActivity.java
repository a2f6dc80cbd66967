/*
 * Lists insurance claim phone numbers read from the bundled InsTelphone.json asset, and on a tap
 * asks through a dialog before acting on the chosen number. The JSON is parsed with the Google
 * HTTP client's Jackson factory into GetInsTelphoneResponse, and its list backs both the adapter
 * and the click handler. If the asset cannot be read, the stack trace is printed and the list
 * stays empty.
 */
package com.welnelio.carmanager.insurance;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welnelio.carmanager.CustomAlertDialog;
import com.welnelio.carmanager.InsuranceTelAdapter;
import com.welnelio.carmanager.InsuranceTelCancelListener;
import com.welnelio.carmanager.InsuranceTelDialListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.model.InsTelInfo;
import com.welnelio.carmanager.http.reqresp.GetInsTelphoneResponse;
import com.google.api.client.json.JsonParser;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 理赔电话
 * 
 */
public class InsuranceTelActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private List<InsTelInfo> telList;
	/**
	 * Eight icon resources, made available through getTelImages.
	 */
	private int[] telImages = { R.drawable.ins_1, R.drawable.ins_2, R.drawable.ins_3, R.drawable.ins_4, R.drawable.ins_5, R.drawable.ins_6,
			R.drawable.ins_7, R.drawable.ins_8 };

	public static Context getContext(InsuranceTelActivity activity) {
		return activity.context;
	}

	public static int[] getTelImages(InsuranceTelActivity activity) {
		return activity.telImages;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insurance_tel_layout);
		// Starts as an empty list so the adapter still has one when the asset cannot be read.
		telList = new ArrayList<InsTelInfo>();
		try {
			InputStream buffer = getAssets().open("InsTelphone.json");
			JsonParser createJsonParser = new JacksonFactory().createJsonParser(buffer);
			// parse maps the JSON keys onto the Key-annotated fields of the response class.
			GetInsTelphoneResponse parse = createJsonParser.parse(GetInsTelphoneResponse.class);
			telList = parse.getTellist();
		} catch (IOException e) {
			e.printStackTrace();
		}

		ListView telList_View = (ListView) findViewById(R.id.insurtel_list);
		telList_View.setAdapter(new InsuranceTelAdapter(this, context, telList));
		telList_View.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 is used directly as the index because this activity adds no header rows to the
		// list.
		final String tel = telList.get(arg2).getIns_tel();
		// The dialog shows the number as its sub-message. The positive listener receives the
		// activity and tel; the negative listener receives only the activity.
		CustomAlertDialog.create(this).setMessage("是否拨打保险电话?").setSubMessage(telList.get(arg2).getIns_tel())
				.setPositiveButton(new InsuranceTelDialListener(this, tel)).setNegativeButton(new InsuranceTelCancelListener(this)).show();
	}
}

/*
 * Abstract base for text-sharing dialogs. onCreate reads title, content and isTimeline from the
 * arguments, and onCreateView shows title and content, joined by CRLF, in an editable field. The
 * share button calls the subclass's onShare, and the cancel button dismisses.
 */
package com.welnelio.carmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

public abstract class ShareTextFragment extends LoggingFragment {

	protected static final String ARG_TITLE = "title";
	protected static final String ARG_CONTENT = "content";
	protected static final String ARG_IS_TIMELINE = "isTimeline";

	protected String title = "";
	protected String content = "";
	protected boolean isTimeline = false;

	/**
	 * Returns the content argument, not what the user typed into the field.
	 */
	protected String getContent() {
		return content;
	}

	protected abstract void onShare();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		// Without arguments, the empty-string and false defaults stay; a missing key can still set
		// title or content to null, which stringOrEmpty covers below.
		if (bundle != null) {
			title = bundle.getString(ARG_TITLE);
			content = bundle.getString(ARG_CONTENT);
			isTimeline = bundle.getBoolean(ARG_IS_TIMELINE, false);
		}

		setStyle(STYLE_NO_FRAME, R.style.DialogStyleShared);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_shared, container, false);
		EditText editText = (EditText) v.findViewById(R.id.edtxt_content);
		editText.setText(CarManagerUtils.stringOrEmpty(title) + "\r\n"
				+ CarManagerUtils.stringOrEmpty(content));

		Button shareButton = (Button) v.findViewById(R.id.btn_share);
		shareButton.setOnClickListener(new ShareClickListener2(this));

		Button cancelButton = (Button) v.findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new DismissClickListener(this));

		return v;
	}
}

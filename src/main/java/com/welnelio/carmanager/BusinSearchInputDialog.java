/*
 * Lets the user type or pick a business search keyword, then either hands it to the host activity
 * or opens a results screen. show() replaces any earlier instance and passes the keyword through
 * fragment arguments. onCreate reads the keyword back, and onCreateView builds the text field, the
 * history list and its adapter from the saved history. Edits flow through SearchKeyWatcher into
 * the adapter and the clear-history footer. The keyboard's search key or a history tap calls
 * startSearch, which saves the key and then takes one of two paths, chosen by the host's current
 * request.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.welnelio.carmanager.http.reqresp.GetBusinRequest;
import com.welnelio.carmanager.http.reqresp.GetBusinRequestKeyword;
import com.welnelio.carmanager.search.busin.BusinSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class BusinSearchInputDialog extends LoggingFragment implements
		OnClickListener, OnItemClickListener, OnEditorActionListener {
	/**
	 * CacheHelper file holding the history list. It is read in onCreateView and rewritten as a
	 * whole after every add or clear.
	 */
	private static final String HISTORY_FILE_NAME = "busin_search_key_history.out";

	/**
	 * Used both as the argument key in newInstance and as the intent extra passed to
	 * BusinSearchActivity.
	 */
	public static final String EXTRA_KEYWORD = "keyword";
	/**
	 * Tag under which show() looks for an earlier instance and then adds the new one.
	 */
	private static final String fragmentTag = LogUtil
			.getTag(BusinSearchInputDialog.class);

	private EditText searchEdit;
	private ListView historyList;
	private View clearHistoryFooter;

	private String keyword;
	private List<String> historyKeys;

	/**
	 * Set in onAttach only when the host implements BusinRequestHandler. While it is null, every
	 * search opens a new BusinSearchActivity.
	 */
	private BusinRequestHandler searchListener;

	/**
	 * Created with the field so it can reach this fragment. It is attached to the text field in
	 * onCreateView.
	 */
	private final TextWatcher textWatcher = new SearchKeyWatcher(this);

	/**
	 * Public so SearchKeyWatcher can reach it. It stays null until onCreateView, and the watcher
	 * checks for that.
	 */
	public KeywordTipsAdapter historyAdapter = null;
	public static final String CITY_NAME = "cityNAME";

	/**
	 * Removes any dialog already shown under the same tag in its own committed transaction, then
	 * shows a fresh instance built with newInstance.
	 */
	public static void show(FragmentActivity activity, String keyword) {
		FragmentManager fm = activity.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		Fragment prev = fm.findFragmentByTag(fragmentTag);
		if (prev != null) {
			ft.remove(prev);
		}
		ft.commit();
		final BusinSearchInputDialog dialog = BusinSearchInputDialog
				.newInstance(keyword);
		dialog.show(fm, fragmentTag);
	}

	/**
	 * The key is recorded in history before either path runs, so a search is remembered even when
	 * no request is updated.
	 */
	private void startSearch(String key) {
		DeviceUtils.hideKeyboard(context, searchEdit.getWindowToken());
		addToHistory(key);
		if (searchListener != null) {
			Log.i("1111 BusinInput ", "mOnSearchNewListener is not null");
			GetBusinRequest getRequest = searchListener.getRequest();
			// The in-place path runs only when the host's current request is a keyword request.
			// Any other request type, or a null one, falls through to launching
			// BusinSearchActivity.
			if (null != getRequest && getRequest instanceof GetBusinRequestKeyword) {
				GetBusinRequestKeyword request = (GetBusinRequestKeyword) getRequest;
				Log.i("1111 BusinInput", "key = " + key);
				request.b_keyword = key;
				Log.i("1111 BusinInput",
						new AppPreferences(context).getSelectedCity());
				// The selected city wins. The location city is used when the selected city is null
				// or empty, since TextUtils.isEmpty treats both as empty.
				if (!TextUtils.isEmpty(new AppPreferences(context).getSelectedCity())) {
					request.citycode = CityDatabase.getCityCode(context,
							new AppPreferences(context).getSelectedCity());
				} else {
					request.citycode = CityDatabase.getCityCode(context,
							new AppPreferences(context).getLocationCity());
				}
				EventLogger.logEvent(context, "searchHome", key);
				// The edited request goes back to the host, and the return skips the activity
				// launch below.
				searchListener.setRequest(request);
				dismiss();
				return;
			}
		}
		Log.i("1111 BusinInput ", "mOnSearchNewListener is null");
		Intent intent = new Intent(getActivity(), BusinSearchActivity.class);
		intent.putExtra("extra_busin_search_type", 1000);
		intent.putExtra(EXTRA_KEYWORD, key);
		// Same city rule as the in-place path, but the city name itself is sent rather than a city
		// code.
		if (!TextUtils.isEmpty(new AppPreferences(context).getSelectedCity())) {
			intent.putExtra(CITY_NAME,
					new AppPreferences(context).getSelectedCity());
		} else {
			intent.putExtra(CITY_NAME,
					new AppPreferences(context).getLocationCity());
		}
		startActivity(intent);
		dismiss();
	}

	/**
	 * Empty text shows a toast and leaves the dialog open. Any non-empty text, even spaces, is
	 * searched.
	 */
	private void submitSearch() {
		String key = searchEdit.getText().toString();
		if (TextUtils.isEmpty(key)) {
			ToastUtils.showToast(context, R.string.input_search_key);
		} else {
			startSearch(key);
		}
	}

	/**
	 * Skips null and keys already present, compared with equals. New keys go to the end of the
	 * list. For example, with history [a, b], adding "a" changes nothing and writes nothing, while
	 * adding "c" gives [a, b, c] and saves it. historyKeys must already be loaded by onCreateView.
	 */
	private void addToHistory(String key) {
		if (key != null && !historyKeys.contains(key)) {
			historyKeys.add(key);
			CacheHelper.saveObject(context, HISTORY_FILE_NAME, historyKeys);
		}
	}

	/**
	 * Fragments are recreated through this empty constructor, so any state must travel in the
	 * arguments set by newInstance.
	 */
	public BusinSearchInputDialog() {

	}

	/**
	 * The keyword goes into the arguments bundle because, unlike a field, it is restored when the
	 * fragment is recreated.
	 */
	private static BusinSearchInputDialog newInstance(String keyword) {
		BusinSearchInputDialog f = new BusinSearchInputDialog();

		Bundle args = new Bundle();
		args.putString(EXTRA_KEYWORD, keyword);
		f.setArguments(args);

		return f;
	}

	/**
	 * Saves the emptied list so the next dialog also starts with no history, then drops the footer
	 * that offered the clear.
	 */
	private void clearHistory() {
		historyKeys.clear();
		CacheHelper.saveObject(context, HISTORY_FILE_NAME, historyKeys);
		removeHistoryFooter();
	}

	/**
	 * Adds the footer only when none is present and there is history to clear, so repeated calls
	 * from the watcher never stack footers.
	 */
	final void addHistoryFooter() {
		if (historyList.getFooterViewsCount() <= 0 && !historyKeys.isEmpty()) {
			clearHistoryFooter = LayoutInflater.from(context).inflate(
					R.layout.layout_search_poi_clear_history_foot, null);
			clearHistoryFooter.setOnClickListener(this);
			historyList.addFooterView(clearHistoryFooter);
		}
	}

	/**
	 * The null check covers the case where no footer was ever inflated.
	 */
	final void removeHistoryFooter() {
		if (historyList.getFooterViewsCount() != 0
				&& clearHistoryFooter != null) {
			historyList.removeFooterView(clearHistoryFooter);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof BusinRequestHandler) {
			searchListener = (BusinRequestHandler) activity;
		}
	}

	/**
	 * Cancel removes focus and makes the field unfocusable before hiding the keyboard, so the
	 * field cannot take focus back while the dialog closes.
	 */
	@Override
	public void onClick(View v) {
		if (v != null) {
			switch (v.getId()) {

			case R.id.txt_cancel:
				searchEdit.clearFocus();
				searchEdit.setFocusable(false);
				KeyboardUtils.hideKeyboard(searchEdit, context);
				dismiss();
				break;

			case R.id.img_edittext_clean:
				// Setting empty text fires the watcher, which resets the filter and shows the
				// clear-history footer again.
				searchEdit.setText("");
				break;

			case R.id.txt_clear_history:
				clearHistory();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * keyword stays null when the dialog was created without arguments; stringOrEmpty in
	 * onCreateView handles that case.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Bundle args = getArguments();
		if (args != null) {
			keyword = args.getString(EXTRA_KEYWORD);
		}

		setStyle(DialogFragment.STYLE_NO_FRAME,
				R.style.DialogStylePoiSearch);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View theView = inflater.inflate(
				R.layout.fragment_search_busin_input_keyword, container, false);
		historyList = (ListView) theView.findViewById(android.R.id.list);

		searchEdit = (EditText) theView.findViewById(R.id.edtxt_search_key);
		final View cleanView = theView
				.findViewById(R.id.img_edittext_clean);
		final View cancelView = theView.findViewById(R.id.txt_cancel);

		cleanView.setOnClickListener(this);
		cancelView.setOnClickListener(this);

		searchEdit.setOnEditorActionListener(this);
		searchEdit.addTextChangedListener(textWatcher);
		// This fires the watcher, but historyAdapter is still null here, so the watcher skips it.
		// That is why setKeyword is called explicitly further down.
		searchEdit.setText(CarManagerUtils.stringOrEmpty(keyword));
		// Puts the cursor after the prefilled keyword.
		searchEdit.setSelection(searchEdit.getText().toString().length());

		// A null result means nothing has been saved yet, so history starts as an empty list.
		historyKeys = (List<String>) CacheHelper.readObject(context,
				HISTORY_FILE_NAME);
		if (historyKeys == null) {
			historyKeys = new ArrayList<String>();
		}
		// On older Android versions a list footer can only be added before setAdapter, so the
		// footer is added first.
		addHistoryFooter();
		historyList.setOnItemClickListener(this);
		historyAdapter = new KeywordTipsAdapter(context, historyKeys);
		historyList.setAdapter(historyAdapter);
		historyAdapter.setKeyword(keyword);
		return theView;
	}

	/**
	 * Only the keyboard's search action is consumed. Any other action returns false so the field's
	 * default handling still runs.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean submitted = false;

		switch (actionId) {
		case EditorInfo.IME_ACTION_SEARCH:
			submitSearch();
			submitted = true;
			break;
		}

		return submitted;
	}

	/**
	 * Taps on the footer are excluded here because the footer's click listener handles them
	 * through onClick. Blank entries are ignored.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		if (historyAdapter != null) {
			if (view != clearHistoryFooter) {
				final String selected = historyAdapter.getKeyword(position);
				if (!TextUtils.isEmpty(selected)) {
					startSearch(selected);
				}
			}
		}
	}
}

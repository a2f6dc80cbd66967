/*
 * Keyword entry dialog for POI search. Typing drives KeywordTextWatcher, which filters the saved
 * history through historyAdapter and asks for input tips that InputtipsResultListener merges in;
 * both read historyList, keywordEdit and historyAdapter directly. A keyword chosen from the list
 * or submitted from the keyboard is saved to the history file, then passed to a host implementing
 * BusinRequestHandler or, without one, opened in PoiSearchActivity, and the dialog closes. The
 * clear-history footer is added only while the box is empty and history exists.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welnelio.carmanager.search.poi.PoiSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchInputFragment extends LoggingFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private static final String FRAGMENT_TAG = LogUtil.getTag(PoiSearchInputFragment.class);
    /**
     * Inflated anew by each addClearFooter and kept so removeClearFooter and onItemClick can
     * recognise it.
     */
    private View clearFooter;
    /**
     * Null unless the host activity implements BusinRequestHandler; it decides how a chosen
     * keyword is delivered.
     */
    private BusinRequestHandler callback;
    private String city;
    /**
     * Initial box text from the arguments; it can be null.
     */
    private String keyword;

    private ListView listView;
    public SearchTipsAdapter historyAdapter = null;

    EditText keywordEdit;
    /**
     * Loaded from the history file in onCreateView and saved back after each change, with
     * duplicates by name and district kept out.
     */
    List<SearchKeyword> historyList;

    /**
     * Used both as fragment argument keys and as extras of the PoiSearchActivity intent.
     */
    public static final String EXTRA_KEYWORD = "keyword";
    public static final String EXTRA_CITY = "city";

    private static final String historyFileName = "poi_search_key_history.out";

    private static PoiSearchInputFragment newInstance(String keyword, String city) {
        PoiSearchInputFragment f = new PoiSearchInputFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_KEYWORD, keyword);
        args.putString(EXTRA_CITY, city);
        f.setArguments(args);
        return f;
    }

    /**
     * Removes a fragment already registered under the tag before showing a new one, so calling
     * this again replaces the open input dialog.
     */
    public static void showDialog(FragmentActivity activity, String keyword, String city) {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(FRAGMENT_TAG);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.commit();
        PoiSearchInputFragment newFragment = PoiSearchInputFragment.newInstance(keyword, city);
        newFragment.show(manager, FRAGMENT_TAG);
    }

    /**
     * The steps run in order: hide the keyboard while the edit box still has a window token,
     * record history, deliver the keyword, then dismiss.
     */
    private void selectKeyword(SearchKeyword keyword) {
        DeviceUtils.hideKeyboard(context, keywordEdit.getWindowToken());
        saveHistory(keyword);
        if (callback != null) {
            callback.saveParam(keyword.name, app.getCity());
        } else {
            Intent intent = new Intent(getActivity(), PoiSearchActivity.class);
            intent.putExtra(EXTRA_KEYWORD, keyword.name);
            intent.putExtra(EXTRA_CITY, app.getCity());
            startActivity(intent);
        }
        dismiss();
    }

    /**
     * A blank box only shows the input_search_key message. Typed text becomes a keyword with an
     * empty district, so typed "abc" equals a history entry only when that entry's district is
     * empty too.
     */
    private void submitInput() {
        String key = keywordEdit.getText().toString();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showToast(context, R.string.input_search_key);
        } else {
            selectKeyword(new SearchKeyword(true, key, ""));
        }
    }

    /**
     * Appends only new keywords and rewrites the whole list to the file each time; a null or
     * duplicate keyword causes no write.
     */
    private void saveHistory(SearchKeyword keyword) {
        if (keyword != null && !historyList.contains(keyword)) {
            historyList.add(keyword);
            CacheHelper.saveObject(context, historyFileName, historyList);
        }
    }

    /**
     * Clears the list in place, the same object the adapter was built with, then saves the empty
     * list.
     */
    private void clearHistory() {
        historyList.clear();
        CacheHelper.saveObject(context, historyFileName, historyList);
        removeClearFooter();
    }

    final void addClearFooter() {
        // Adds at most one footer, and none when there is no history to clear.
        if (listView.getFooterViewsCount() <= 0 && !historyList.isEmpty()) {
            clearFooter = LayoutInflater.from(context).inflate(
                    R.layout.layout_search_poi_clear_history_foot, null);
            clearFooter.setOnClickListener(this);
            listView.addFooterView(clearFooter);
        }
    }

    final void removeClearFooter() {
        // Does nothing when no footer is attached or none was ever created.
        if (listView.getFooterViewsCount() != 0 && clearFooter != null) {
            listView.removeFooterView(clearFooter);
        }
    }

    /**
     * Created with the fragment and attached to keywordEdit in onCreateView.
     */
    private final TextWatcher textWatcher = new KeywordTextWatcher(this);

    /**
     * Called when the fragment is attached to a host, this allows a fragment to register custom
     * extensions or dependencies.
     * @param activity activity that is hosting the fragment, used to validate callback interface
     *        implementations
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host leaves callback null, and selections then open PoiSearchActivity.
        if (activity instanceof BusinRequestHandler) {
            callback = (BusinRequestHandler) activity;
        }

    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.img_edittext_clean:
                    // Clearing the text triggers the watcher, which restores the full history and
                    // the footer.
                    keywordEdit.setText("");
                    break;
                case R.id.txt_cancel:
                    dismiss();
                    break;
                case R.id.txt_clear_history:
                    clearHistory();
                    break;
            }
        }
    }

    /**
     * Called to do initial creation of a fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, city and keyword stay null.
        Bundle data = getArguments();
        if (data != null) {
            city = data.getString(EXTRA_CITY);
            keyword = data.getString(EXTRA_KEYWORD);
        }
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStylePoiSearch);
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     */
    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_poi_input_keyword, container, false);
        listView = (ListView) view.findViewById(android.R.id.list);
        keywordEdit = (EditText) view.findViewById(R.id.edtxt_search_key);
        View clearBtn = view.findViewById(R.id.img_edittext_clean);
        View cancelBtn = view.findViewById(R.id.txt_cancel);
        clearBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        keywordEdit.setOnEditorActionListener(this);
        // The watcher is attached before setText, but historyAdapter is still null then, so the
        // initial text starts no filtering or tip request.
        keywordEdit.addTextChangedListener(textWatcher);
        keywordEdit.setText(CarManagerUtils.stringOrEmpty(keyword));

        // A null result starts an empty history.
        historyList = (List<SearchKeyword>) CacheHelper.readObject(context, historyFileName);
        if (historyList == null) {
            historyList = new ArrayList<SearchKeyword>();
        }
        // The footer is added before setAdapter, the order older ListView versions need for
        // footers, and only after historyList is loaded.
        addClearFooter();
        listView.setOnItemClickListener(this);
        historyAdapter = new SearchTipsAdapter(context, historyList);
        listView.setAdapter(historyAdapter);
        return view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 处理软键盘上的“搜索”按钮事件
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitInput();
            return true;
        }
        // Other actions return false so the edit box handles them normally.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer's own click goes to onClick through the listener set in addClearFooter, so it
        // is skipped here.
        if (historyAdapter != null && view != clearFooter) {
            SearchKeyword keyword = historyAdapter.getItemAt(position);
            if (keyword != null) {
                // Marks the keyword as from history before selectKeyword saves it.
                keyword.fromHistory = true;
                selectKeyword(keyword);
            }
        }
    }
}

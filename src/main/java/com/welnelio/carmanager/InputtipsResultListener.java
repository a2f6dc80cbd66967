/*
 * Receives input-tip results, turns each non-null tip into a SearchKeyword that is not already in
 * the fragment's history, and passes them with the edit box's current text to the history
 * adapter's applyFilter.
 */
package com.welnelio.carmanager;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;

import java.util.ArrayList;
import java.util.List;

class InputtipsResultListener implements Inputtips.InputtipsListener {
	final KeywordTextWatcher owner;

	InputtipsResultListener(KeywordTextWatcher watcher) {
		owner = watcher;
	}

	@Override
	public void onGetInputtips(List<Tip> tipList, int rCode) {
		LogUtil.d(owner.owner.tag, " rCode = %s", rCode);
		if (rCode == 0) {// 正确返回
			LogUtil.d(owner.owner.tag, " tipList.size() = %s", tipList.size());
			List<SearchKeyword> list = new ArrayList<SearchKeyword>();
			for (Tip tip : tipList) {
				if (tip != null) {

					SearchKeyword keyword = new SearchKeyword(false,
							tip.getName(), tip.getDistrict());
					// contains relies on SearchKeyword.equals, which compares name and district
					// only, so a tip matching a history entry is dropped even though its
					// fromHistory flag differs.
					if (!owner.owner.historyList.contains(keyword)) {
						list.add(keyword);
					}
				}
			}
			// The text is read when the response arrives, so it can be newer than the text the
			// request was made for.
			String keyword = owner.owner.keywordEdit.getText().toString();

			if (owner.owner.historyAdapter != null) {
				owner.owner.historyAdapter.applyFilter(keyword, list);
			}
		}
	}
}

/*
 * Shows paged POI results in a pull-to-refresh XListView; the host activity must implement
 * PagingListener and extend BaseSearchActivity. Pulling down asks the host for the previous page
 * and pulling up asks for the next, and the returned list is ignored. New items arrive through
 * updateList, which refills the adapter, shows the page number, toggles the empty view and
 * re-enables pulling only where more pages exist. updateList needs onCreateView to have run first.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.poisearch.PoiSearch;
import com.welnelio.carmanager.search.BaseSearchActivity;
import com.welnelio.carmanager.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * POI列表控件包装类
 * 
 * 
 */
public abstract class PoiListFragment<T> extends LocationObserverFragment
		implements XListViewListener {
	protected XListView listView = null;
	protected PagingListener<T> pagingListener;
	protected BaseSearchActivity<T> searchActivity;
	protected BasePoiAdapter<T> adapter;
	protected View emptyView;
	private String pageHint;
	/**
	 * Set true on view creation and false by onLoadMore. updateList shows the page toast only
	 * while it is false, so updates before any load-more show no toast and every later update
	 * does.
	 */
	private Boolean loaded = false;

	private void initListView(View viewRoot) {
		listView = (XListView) viewRoot.findViewById(android.R.id.list);
		emptyView = viewRoot.findViewById(android.R.id.empty);
		listView.setHeaderHintNormal(getResources().getString(
				R.string.xlistview_header_hint_busin_normal));
		listView.setHeaderHintReady(getResources().getString(
				R.string.xlistview_header_hint_busin_ready));
		listView.setFooterHintNormal(getResources().getString(
				R.string.xlistview_footer_hint_busin_normal));
		listView.setFooterHintReady(getResources().getString(
				R.string.xlistview_footer_hint_busin_ready));

		listView.setOnItemClickListener(new PoiItemClickListener(this));
		listView.setXListViewListener(this);
	}

	private void stopRefresh() {
		// Pull-to-refresh stays on only while a previous page exists.
		listView.setPullRefreshEnable(pagingListener.hasPrevPage());
		listView.stopRefresh();
	}

	private void stopLoadMore() {
		listView.setPullLoadEnable(pagingListener.hasNextPage());
		listView.stopLoadMore();
	}

	protected abstract View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);

	protected void onPoiSelected(PoiMarkerItem<T> poiItem) {
	}

	/** Fragment显示的列表要根据分页信息更新 */
	public void updateList(List<PoiMarkerItem<T>> items) {
		LogUtil.d(tag, "Current Update...", "");
		items = items == null ? new ArrayList<PoiMarkerItem<T>>() : items;
		// The shown page is getCurrentPage() plus one, so a current page of 0 reads as page 1.
		pageHint = String.format(
				getResources().getString(R.string.xlistview_cur_page),
				pagingListener.getCurrentPage() + 1);
		if (!loaded){
			ToastUtils.showToastText(context, pageHint);
		}
		listView.setHeaderRefreshTime(String.format(getResources().getString(
				R.string.xlistview_cur_page), pagingListener.getCurrentPage() + 1));
		listView.setFooterRefreshTime(String.format(getResources().getString(
				R.string.xlistview_cur_page), pagingListener.getCurrentPage() + 1));
		// The subclass builds the adapter on the first update; later updates reuse it, and
		// setItems redraws the list.
		if (adapter == null) {
			adapter = createAdapter(items);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(items);
		}
		listView.setSelection(1);
		// Checked after the swap, so an empty or null page shows the empty view.
		emptyView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
		stopRefresh();
		stopLoadMore();
	}

	// 由子类提供特殊的 Adapter
	protected abstract BasePoiAdapter<T> createAdapter(
			List<PoiMarkerItem<T>> items);

	@Override
	public void onRefresh() {
		pagingListener.loadPage(PagingListener.PREV_PAGE);
	}

	@Override
	public void onLoadMore() {
		loaded = false;
		pagingListener.loadPage(PagingListener.NEXT_PAGE);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The generic casts check only the raw types, so a host missing either type fails here at
		// attach time.
		try {
			pagingListener = (PagingListener<T>) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement "
					+ PoiSearch.OnPoiSearchListener.class.getSimpleName());
		}
		try {
			searchActivity = (BaseSearchActivity<T>) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must extends "
					+ BaseSearchActivity.class.getSimpleName());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View contentView = createContentView(inflater, container,
				savedInstanceState);
		loaded = true;
		initListView(contentView);
		return contentView;
	}
}

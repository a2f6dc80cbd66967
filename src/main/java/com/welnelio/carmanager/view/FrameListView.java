/*
 * A list panel that shows either series or model entries in a PinnedHeaderListView, with a
 * progress bar and an empty-text view as the other states. Its children are found by ID in
 * onLayout, so they are null until the first layout pass. setData stores the chosen brand, series
 * and list type, then posts a load message and a done message to a FrameListHandler built on this
 * view. setParent must be called before any item is clicked, because a tap sets a "carinfo" result
 * on the parent activity and finishes it. The static helpers expose private state and the three
 * show methods.
 */
package com.welnelio.carmanager.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welnelio.carmanager.CarDatabaseQuery;
import com.welnelio.carmanager.FilterListAdapter;
import com.welnelio.carmanager.FrameListHandler;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.widget.filterlistview.IndexBarView;
import com.welnelio.carmanager.widget.filterlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Map;

public class FrameListView extends LinearLayout implements AdapterView.OnItemClickListener {
	
	private PinnedHeaderListView listView;
	private TextView emptyView;
	private FilterListAdapter adapter;
	private ProgressBar loadingView;
	
	/**
	 * The code tests this against "series" and "model".
	 */
	private String listType; //车系或车型
	
	/**
	 * Message codes posted to the handler by setData.
	 */
	private final int messageLoad = 0x12, messageDone = 0x13, messageError = 0x14;
	private Activity parentActivity;
	
	/**
	 * itemNames is read by list position in onItemClick, so it must line up with the rows the
	 * adapter shows. All three must be set before setListAdaptor runs.
	 */
	public ArrayList<String> itemNames;
	public ArrayList<Integer> itemIds;
	public Map<Integer, String> indexTitles;
	/**
	 * Stay "" and -1 until setData sets them.
	 */
	private String brandName = "", seriesName = "";
	private int brandId = -1, seriesId = -1;
	private Handler handler;
	private CarDatabaseQuery carQuery;
	/**
	 * Set only by markLoaded and never cleared in this class.
	 */
	private boolean loaded = false;
	
	public FrameListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The handler and the query object are built in the constructor, so setData can post
		// messages before the first layout.
		this.handler = new FrameListHandler(this);
		this.carQuery = new CarDatabaseQuery();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
		// The lookups run again on each layout pass. Before the first one these fields are null,
		// so resetList and setListAdaptor need a completed layout.
		loadingView = (ProgressBar) this.findViewById(R.id.loading_view);
    	this.listView = (PinnedHeaderListView) findViewById(R.id.list_view);
    	
	    emptyView = (TextView) this.findViewById(R.id.empty_view);
	}
	
	public void setData(int brandId, int seriesId, String brandName, String seriesName, String listType){
		this.brandName = brandName;
		this.seriesName = seriesName;
		this.brandId = brandId;
		this.seriesId = seriesId;
		this.listType = listType;
		// Both messages are queued now and handled later, load first and then done.
		handler.sendEmptyMessage(messageLoad);
		handler.sendEmptyMessage(messageDone);
	}
	
	public void setParent(Activity activity){
		this.parentActivity = activity;
	}
	
	private void setListAdaptor(String type) {
    	// Builds the adapter from the current item lists, so those lists must already be filled.
    	this.adapter = new FilterListAdapter(getContext(), itemNames, itemIds, indexTitles, type);
        listView.setAdapter(adapter);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A pinned section header is attached for every type except "model", including a null
        // listType. The index bar and preview below are always attached.
        if(!"model".equals(this.listType)){
        	View pinnedHeaderView = inflater.inflate(R.layout.layout_filter_listview_section_row_view, this.listView, false);
            this.listView.setPinnedHeaderView(pinnedHeaderView);
        }

        IndexBarView indexBarView = (IndexBarView)inflater.inflate(R.layout.layout_filter_listview_index_bar_view, this.listView, false);
        indexBarView.setData(this.listView, itemNames, itemIds);
        this.listView.setIndexBarView(indexBarView);

        View previewView = inflater.inflate(R.layout.layout_filter_listview_preview_view, this.listView, false);
        this.listView.setPreviewView(previewView);
        
        // The adapter also serves as the scroll listener, and this panel handles item clicks.
        this.listView.setOnScrollListener(adapter);
        this.listView.setOnItemClickListener(this);
    }
	
	/**
	 * Hides all three state views, so none stays visible, and empties the existing ID and name
	 * lists in place when they are present.
	 */
	public void resetList(){
		emptyView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
		if(this.itemIds!=null){
			this.itemIds.clear();
		}
		if(this.itemNames!=null){
			this.itemNames.clear();
		}
	}
	
	public void markLoaded(){
		this.loaded = true;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// For a series tap, the series ID is looked up again by the tapped name instead of being
		// read from itemIds. The result holds four strings: brand name, series name, brand ID and
		// series ID. A model tap returns three strings: brand name, series name and the model
		// name. Any other type does nothing.
		if("series".equals(this.listType)){
			this.adapter.setSelectedPosition(position);
			FrameFragmentView view = (FrameFragmentView) parentActivity.findViewById(R.id.frame);
			this.seriesId = this.carQuery.getSeriesIdByName(getContext(), this.itemNames.get(position));
			
			Intent intent = new Intent();
			intent.putExtra("carinfo", new String[]{this.brandName, this.itemNames.get(position),  this.brandId+"",  this.seriesId+""});
			parentActivity.setResult(Activity.RESULT_OK, intent);
			parentActivity.finish();
		}else if("model".equals(this.listType)){
			Intent intent = new Intent();
			intent.putExtra("carinfo", new String[]{this.brandName, this.seriesName, this.itemNames.get(position)});
			parentActivity.setResult(Activity.RESULT_OK, intent);
			parentActivity.finish();
		}
	}
	
	/**
	 * Each of the three show methods leaves exactly one state visible: first shows the list,
	 * second the loading bar, third the empty text.
	 */
	private void showFirstView(View loadingView, View listView, View emptyView){
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}
	
	private void showSecondView(View loadingView, View listView, View emptyView){
		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
	}
	
	private void showThirdView(View loadingView, View listView, View emptyView){
			loadingView.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
	}
	
	
	public static PinnedHeaderListView getListView(FrameListView obj){
		return obj.listView;
	}
	
	public static int getSeriesId(FrameListView obj){
		return obj.seriesId;
	}
	
	public static int getBrandId(FrameListView obj){
		return obj.brandId;
	}
	
	public static boolean isLoaded(FrameListView obj){
		return obj.loaded;
	}
	
	public static CarDatabaseQuery getCarQuery(FrameListView obj){
		return obj.carQuery;
	}
	
	public static String getListType(FrameListView obj){
		return obj.listType;
	}
	
	/**
	 * Static bridges that let other classes run the private show methods and reach the private
	 * fields.
	 */
	public static void showThirdViewFor(FrameListView obj, View loadingView, View listView, View emptyView){
		obj.showThirdView(loadingView, listView, emptyView);
	}
	
	public static void showFirstViewFor(FrameListView obj, View loadingView, View listView, View emptyView){
		obj.showFirstView(loadingView, listView, emptyView);
	}
	
	public static void showSecondViewFor(FrameListView obj, View loadingView, View listView, View emptyView){
		obj.showSecondView(loadingView, listView, emptyView);
	}
	
	public static ProgressBar getLoadingView(FrameListView obj){
		return obj.loadingView;
	}
	
	public static TextView getEmptyView(FrameListView obj){
		return obj.emptyView;
	}
	
	public static void setAdapter(FrameListView obj, FilterListAdapter adapter){
		obj.adapter = adapter;
	}
	
	public static void applyListType(FrameListView obj, String listType){
		obj.setListAdaptor(listType);
	}
	
}

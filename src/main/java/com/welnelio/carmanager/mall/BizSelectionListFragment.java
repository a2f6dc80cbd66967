/*
 * Shows the merchant results as a pull-to-refresh list inside BizSelectionActivity, whose pageSize
 * it reads. onCreateView inflates the list, keeps the host activity and routes pull events to a
 * BizListFragmentCallback. updateItems replaces the shown items, resets the list's loading
 * indicators and decides whether more can be loaded. The arrow helpers turn a view half a turn
 * either way, and static accessors expose the fragment's tag, context, host and items to other
 * code.
 */
package com.welnelio.carmanager.mall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;

import com.welnelio.carmanager.AbstractLoggingFragment;
import com.welnelio.carmanager.BizListAdapter;
import com.welnelio.carmanager.BizListFragmentCallback;
import com.welnelio.carmanager.PoiMarkerItem;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.widget.XListView;

import java.util.ArrayList;

public class BizSelectionListFragment extends AbstractLoggingFragment {
    private BizSelectionActivity activity;
    /**
     * Owned by this fragment; updateItems replaces its contents rather than appending.
     */
    private ArrayList<PoiMarkerItem<BusinInfo>> items;
    private XListView listView;
    private BizListAdapter adapter;

    public static String getFragmentTag(BizSelectionListFragment fragment) {
        return fragment.tag;
    }

    public static Context getFragmentContext(BizSelectionListFragment fragment) {
        return fragment.context;
    }

    public static BizSelectionActivity getHostActivity(BizSelectionListFragment fragment) {
        return fragment.activity;
    }

    public static ArrayList getItems(BizSelectionListFragment fragment) {
        return fragment.items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_chose_busin_list, container, false);
        // The cast requires the host to be a BizSelectionActivity; updateItems later reads its
        // pageSize.
        activity = (BizSelectionActivity) getActivity();
        listView = (XListView) root.findViewById(R.id.biz_list);
        listView.setXListViewListener(new BizListFragmentCallback(this));
        // Hint texts for the idle and loading states of the pull-down header and the pull-up
        // footer.
        listView.setHeaderHintNormal("下拉加载商家");
        listView.setHeaderHintLoading("正在加载");
        listView.setFooterHintNormal("上拉加载更多商家");
        listView.setFooterHintLoading("正在加载");
        return root;
    }

    /**
     * Turns the view from 0 to -180 degrees about its centre in 500 ms; fillAfter keeps the final
     * angle, and rotateArrowDown plays the reverse to bring it back to 0.
     */
    public void rotateArrowUp(View v) {
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        animationSet.addAnimation(rotateAnimation);
        animationSet.setFillAfter(true);
        v.startAnimation(animationSet);
    }

    public void rotateArrowDown(View v) {
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        animationSet.addAnimation(rotateAnimation);
        animationSet.setFillAfter(true);
        v.startAnimation(animationSet);  
    }

    /**
     * Requires onCreateView to have run, since listView and activity are used, and a non-null
     * dataList. The adapter is created with this fragment on the first call and set on the list;
     * later calls only notify it of changed data.
     */
    public void updateItems(ArrayList<PoiMarkerItem<BusinInfo>> dataList) {
        if (items == null)
            items = new ArrayList<PoiMarkerItem<BusinInfo>>();
        items.clear();
        items.addAll(dataList);
        if (adapter == null) {
            adapter = new BizListAdapter(this, null);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Each update jumps back to the top and ends both pull animations, whichever one started
        // the load.
        listView.scrollTo(0, 0);
        listView.stopLoadMore();
        listView.stopRefresh();
        // A full page means more may follow: with pageSize 10, 10 items keep pull-up loading on
        // and 7 turn it off.
        listView.setPullLoadEnable(dataList.size() >= activity.pageSize);
    }
}

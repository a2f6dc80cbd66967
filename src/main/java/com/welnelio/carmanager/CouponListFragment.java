/*
 * Shows one tab of the user's coupons in a pull-to-refresh list. On view creation it fills the
 * list from cached home page JSON stored under the user number. A refresh, automatic on tab 0,
 * then sends a ticket request whose listener calls onTicketsLoaded, which filters the tickets by
 * state and rebuilds the adapter. couponType comes from the fragment arguments and picks the
 * empty-state text, the request type and the state filter. Tapping a row opens the coupon detail
 * screen with that ticket.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.reqresp.GetMyTicketRequest;
import com.welnelio.carmanager.http.reqresp.HomePageResponse;
import com.welnelio.carmanager.search.busin.CouponDetailActivity;
import com.welnelio.carmanager.search.busin.CouponListActivity;
import com.welnelio.carmanager.widget.XListView;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CouponListFragment extends AbstractLoggingFragment implements
        AdapterView.OnItemClickListener, XListViewListener {

    XListView listView;

    private List<TicketInfo> tickets;

    /**
     * Set by requestRefresh and forced to true for type 0. It is read only in initViews, where it
     * starts the refresh.
     */
    private boolean refreshPending;

    /**
     * Replaced on every refreshAdapter call. The delete listener removes tickets through it, and
     * onItemClick reads rows from it.
     */
    TicketListAdapter adapter;

    CouponListActivity activity;

    private CacheHelper2 cacheManager;

    /**
     * Row width passed to each new adapter. onCreateView sets it to the screen width and
     * overwrites any earlier setScreenWidth value.
     */
    private int itemWidth;

    private View emptyView;

    public static final String EXTRA_COUPON_TYPE = "com.welnelio.carmanager.EXTRA_COUPON_TYPE";

    /**
     * Chooses the empty text, the request type and the filter: 0 keeps state 0, 1 keeps states 1
     * and 3, and 2 keeps state 2. onCreate overwrites any value set through the setter with the
     * argument.
     */
    private int couponType;

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    private int accountId;

    /**
     * 当前已到的最新Page
     */
    private int pageIndex;

    protected final int pageSize = 100;
    public static final int DEFAULT_SEARCH_PAGE = -1;

    /**
     * 获取优惠券列表
     */
    private void requestTickets() {
        // Logged-out users get no request. refreshAdapter hides the list in that state.
        if (!dataHelper.isLoggedOn())
            return;

        // Type 1 sends request type 1 with a listener that keeps states 1 and 3. Other types send
        // couponType with listener type 0, which keeps tickets whose state equals couponType; for
        // example, type 2 keeps state 2.
        if (couponType == 1) {
            GetMyTicketRequest request3 = new GetMyTicketRequest(pageIndex,
                    pageSize, accountId, 1);
            request3.setParser(false);
            activity.getRequestManager()
                    .execute(request3,
                            new CouponListRequestListener(this, 1));
        } else {
            GetMyTicketRequest request = new GetMyTicketRequest(pageIndex,
                    pageSize, accountId, couponType);
            request.setParser(false);
            activity.getRequestManager()
                    .execute(request,
                            new CouponListRequestListener(this, 0));
        }
    }

    /** listview初始化 */
    private void initViews(View contentView) {
        listView = (XListView) contentView.findViewById(android.R.id.list);
        listView.setOnItemClickListener(this);
        emptyView = contentView.findViewById(android.R.id.empty);
        TextView tvEmpty = (TextView) contentView.findViewById(R.id.txt_empty);
        String couponInstruction = null;
        // All types show the same text when logged out. When logged in, the text depends on the
        // type, and any value other than 0 or 1 gets the third text.
        boolean isLoggedIn = dataHelper.isLoggedOn();
        if(couponType == 0) {
            couponInstruction = !isLoggedIn ? getString(R.string.unlogged_coupon_daijing) : getString(R.string.empty_coupon_tiyan);
        } else if(couponType == 1) {
            couponInstruction = !isLoggedIn ? getString(R.string.unlogged_coupon_daijing) : getString(R.string.empty_coupon_daijing);
        } else {
            couponInstruction = !isLoggedIn ? getString(R.string.unlogged_coupon_daijing) : getString(R.string.empty_coupon_outdate);
        }

        tvEmpty.setText(couponInstruction);

        listView.setHeaderHintNormal(getResources().getString(
                R.string.xlistview_header_hint_normal));
        listView.setHeaderHintReady(getResources().getString(
                R.string.xlistview_header_hint_ready));
        listView.setFooterHintNormal(getResources().getString(
                R.string.xlistview_footer_hint_normal));
        listView.setFooterHintReady(getResources().getString(
                R.string.xlistview_footer_hint_ready));
        // Load-more starts off. onTicketsLoaded turns it on only when a response has exactly 10
        // tickets.
        listView.setPullLoadEnable(false);
        listView.stopLoadMore();

        // 设置监听器
        listView.setXListViewListener(this);

        listView.setPullRefreshEnable(true);

        // 开启自动刷新
        if (couponType == 0) {
            refreshPending = true;
        }

        if (refreshPending) {
            listView.startRefresh();
        }
    }

    /** 根据优惠券类型和状态设置背景和图标 */
    void setTicketStyle(View itemView, ImageView iconView, TicketInfo ticket) {
        // c_type 1 and 2 each pick their own background and icon. State 0 gets the enabled pair
        // and every other state gets the disabled one. Other c_type values leave the views
        // unchanged.
        if (ticket == null) {
            return;
        }
        switch (ticket.getC_type()) {
        case 1:
            if (ticket.getT_state() == 0) {
                itemView.setBackgroundResource(R.drawable.bg_coupon_tiyan);
                iconView.setImageResource(R.drawable.ic_coupon_tiyan_enable);
            } else {
                itemView.setBackgroundResource(R.drawable.bg_coupon_unable);
                iconView.setImageResource(R.drawable.ic_coupon_tiyan_unable);
            }
            break;
        case 2:
            if (ticket.getT_state() == 0) {
                itemView.setBackgroundResource(R.drawable.bg_coupon_daijing);
                iconView.setImageResource(R.drawable.ic_coupon_daijing_enable);
            } else {
                itemView.setBackgroundResource(R.drawable.bg_coupon_unable);
                iconView.setImageResource(R.drawable.ic_coupon_daijing_unable);
            }
            break;
        default:
            break;
        }
    }

    void onTicketsLoaded(List<TicketInfo> tickets, String msg, int type) {
        if (this.tickets == null) {
            this.tickets = new ArrayList<TicketInfo>();
        }

        // A non-null list, even an empty one, replaces the shown tickets. Load-more is turned on
        // only for exactly 10 raw tickets: 10 turns it on, while 9 or 11 turns it off.
        if (tickets != null) {

            if (pageIndex == 0)
                this.tickets.clear();

            filterTickets(tickets, type);

            listView.stopRefresh();

            listView.setPullLoadEnable(tickets.size() == 10 ? true : false);
            listView.stopLoadMore();
        } else if (tickets == null || tickets.size() < 10) {
            listView.stopRefresh();
            ToastUtils.showToast(context,
                    R.string.no_more_orders);
            listView.footerView.setVisibility(View.GONE);
        }

        refreshAdapter();
    }

    /**
     * Clears the shown list first, so each call replaces the list rather than adding to it. Type 0
     * compares each state with couponType rather than with a fixed value.
     */
    private void filterTickets(List<TicketInfo> tickets, int type) {
        this.tickets.clear();
        for (TicketInfo ticketInfo : tickets) {
            switch (type) {
            case 0:
                if(ticketInfo.getT_state() == couponType) {
                    this.tickets.add(ticketInfo);
                }
                break;
            case 1:
                if (ticketInfo.getT_state() == 1
                        || ticketInfo.getT_state() == 3) {
                    this.tickets.add(ticketInfo);
                }
                break;
            case 2:
                if (ticketInfo.getT_state() == 2) {
                    this.tickets.add(ticketInfo);
                }
                break;
            default:
                break;
            }
        }
    }

    /** 优惠券状态对应的竖排文字资源 */
    final int getStateTextRes(int state) {
        // State 0 has its own text, 1 and 3 share one, and every other value, including 2, gets
        // the default text.
        switch (state) {
        case 0:
            return R.string.ticket_state_weiyong_vertical;
        case 1:
        case 3:
            return R.string.ticket_state_yiyong_vertical;
        default:
            return R.string.ticket_state_shixiao_vertical;
        }
    }

    // ==========================================================================
    // 头文件下拉刷新
    // ==========================================================================
    @Override
    public void onRefresh() {
        // Shows the footer again, because a null response hides it, then restarts from page 0.
        listView.footerView.setVisibility(View.VISIBLE);
        pageIndex = 0;
        requestTickets();
    }

    // ==========================================================================
    // 尾文件加载更多
    // ==========================================================================
    @Override
    public void onLoadMore() {

    }

    public void requestRefresh() {
        // Takes effect only at the next initViews, the one place that reads the flag.
        refreshPending = true;
    }

    public void refreshAdapter() {
        // A missing list returns early; an empty list still updates the adapter and the empty view.
        if (this.tickets == null)
            return;

        Log.e("width", itemWidth + "");
        Log.e("", tickets.toString());

        // A new adapter is built on each call, so adapter always refers to the list now shown.
        adapter = new TicketListAdapter(this, context, tickets, itemWidth);
        listView.setAdapter(adapter);
        // The empty view follows the ticket count and the list follows the login state, so when
        // logged out the list is hidden whatever it holds.
        emptyView.setVisibility(tickets.size() > 0 ? View.GONE : View.VISIBLE);
        listView.setVisibility(dataHelper.isLoggedOn() ? View.VISIBLE : View.GONE);
    }

    public void clearLoadState() {
    }

    public void setScreenWidth(int width) {
        itemWidth = width;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the host is a CouponListActivity. requestTickets needs
        // its request manager.
        this.activity = (CouponListActivity) activity;
        this.cacheManager = CacheHelper2.getInstance(this.activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument overrides setCouponType and is kept by the framework, so the type is
        // restored after recreation. A missing key gives 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.couponType = bundle
                    .getInt(EXTRA_COUPON_TYPE, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_coupon_list,
                container, false);
        itemWidth = DeviceUtils.getScreenWidth(activity);
        initViews(contentView);
        // Reset on each view creation. Until a response arrives, the cache below is the only
        // content.
        tickets = new ArrayList<TicketInfo>();
        // The cache entry for the user number is parsed as JSON. A null or empty entry skips
        // parsing, and an IOException only prints its trace and leaves the list empty.
        if(cacheManager.get(dataHelper.getUserNo()) != null
                && cacheManager.get(dataHelper.getUserNo()).length() != 0) {
            try {
                HomePageResponse response = new JacksonFactory().createJsonParser(cacheManager.get(dataHelper.getUserNo())). parse(HomePageResponse.class);
                if(response.getmCoupons() != null) {
                    // The filter type here is couponType itself, so each tab keeps the same states
                    // as on the network path.
                    filterTickets(response.getmCoupons(), couponType);
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
        refreshAdapter();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (adapter == null) {
            return;
        }
        // listview有头部时位置需要减1
        int index = position;
        // With any header present the position shifts by one, so position 1 becomes index 0. A
        // null ticket makes the click do nothing.
        if (listView.getHeaderViewsCount() > 0) {
            index = position - 1;
        }
        TicketInfo ticket = adapter.getTicket(index);
        if (ticket != null) {
            EventLogger.logEvent(context, "couponDetail");
            Intent intent = new Intent(context, CouponDetailActivity.class);
            intent.putExtra("com.welnelio.carmanager.EXTRA_COUPON", ticket);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}

/*
 * Lets the user pick one coupon from the list passed in the intent and returns it to the caller.
 * onCreate reads the product type and the usable tickets, shows the layout for dropping a chosen
 * ticket only when the stored show flag is non-zero, and builds the list. A tap sets that flag to
 * 1, logs an event and finishes with RESULT_OK and the chosen TicketInfo as an extra.
 */
package com.welnelio.carmanager.orders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.TicketConfirmListener;
import com.welnelio.carmanager.TicketSelectAdapter;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.EventLogger;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.widget.XListView;
import com.welnelio.carmanager.AppPreferences;

import java.util.ArrayList;

/**
 * 选择体验券界面
 * 
 */
public class TicketSelect extends BaseActivity implements AdapterView.OnItemClickListener {
    public static final int REQUEST_CODE_UP_ORDER = 100;
    /** 信息展示 */
    private XListView ticketListView;
    /** "废除选择的体验券"布局 */
    private View abolishLayout;
    /** 可用的体验券List*/
    public ArrayList<TicketInfo> tickets;
    /** 产品类型(isproduct)*/
    private int productType;

    public static Context getActivityContext(TicketSelect activity) {
        return activity.context;
    }

    public static int getProductType(TicketSelect activity) {
        return activity.productType;
    }

    public static AppPreferences getUserSession(TicketSelect activity) {
        return activity.prefs;
    }

    public void setupViews() {
        setupTicketList();
        setupAbolishButton();
    }

    /**
     * 设置体验券列表
     */
    public void setupTicketList() {
        // The second call overrides the first, so the list ends with pull-to-refresh and load-more
        // both off.
        ticketListView.setPullRefreshEnable(true);
        ticketListView.setPullRefreshEnable(false);
        ticketListView.setPullLoadEnable(false);
        TicketSelectAdapter adapter = new TicketSelectAdapter(this, tickets);
        ticketListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ticketListView.setOnItemClickListener(this);
    }


    /**
     * 废除选择的体验券listener
     */
    public void setupAbolishButton() {
        abolishLayout.setOnClickListener(new TicketConfirmListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_select);
        // The product type defaults to 1 when the caller passes none.
        productType = getIntent().getIntExtra("isproduct",1);
        tickets = getIntent().getParcelableArrayListExtra("useableTickets");

        ticketListView = (XListView) findViewById(R.id.list_ticket_select_all_ticket);
        abolishLayout = findViewById(R.id.layout_abolish_selected_ticket);
        // A show flag of 0 hides the layout; onItemClick sets the flag to 1, so it is visible on
        // later visits after one pick.
        if (prefs.getShowFlag() == 0) {
            abolishLayout.setVisibility(View.GONE);
        } else {
            abolishLayout.setVisibility(View.VISIBLE);
        }
        setupViews();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position,
            long id) {
        Adapter adapter = adapterView.getAdapter();
        TicketInfo ticketInfo = (TicketInfo) adapter.getItem(position);
        Log.i("ticketInfo_listener", ticketInfo.toString());
        this.prefs.setShowFlag(1);
        EventLogger.logEvent(app, "couponUseFromOrder");
        // The intent only carries the result back through setResult; naming OrderPay here does not
        // start it.
        Intent intent = new Intent(this, OrderPay.class);
        intent.putExtra("com.welnelio.carmanager.EXTRA_TICKETS", ticketInfo);
        setResult(Activity.RESULT_OK, intent); 
        this.setupAbolishButton();
        finish();
    }
}

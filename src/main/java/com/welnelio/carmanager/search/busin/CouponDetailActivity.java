/*
 * Shows one coupon (TicketInfo) and sends the user to the place where it can be used. The ticket
 * arrives either as a Parcelable extra, which is shown at once, or, when a coupon-id string is
 * given, through a GetMyAllTickets request whose listener receives this activity. Static accessors
 * expose ticket, tickets and couponId to outside code, and refreshTicket redraws the page.
 * showTicketDetail fills the text views, applyTicketStyle picks the background and state label,
 * and the submit button shows only for some unused tickets. onclickImmediateUse opens the business
 * search or a web page, chosen by business type, and then closes this screen.
 */
package com.welnelio.carmanager.search.busin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.welnelio.carmanager.CouponDetailRequestListener;
import com.welnelio.carmanager.TimeFormatter;
import com.welnelio.carmanager.EventLogger;
import com.welnelio.carmanager.CarManagerUtils;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.WebViewActivity;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.CityDatabase;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.reqresp.GetBusinRequest;
import com.welnelio.carmanager.http.reqresp.GetMyAllTickets;

import java.util.ArrayList;

public class CouponDetailActivity extends BaseActivity{
    /**
     * Extra key for the Parcelable TicketInfo read in onCreate.
     */
    public static final String EXTRA_COUPON = "com.welnelio.carmanager.EXTRA_COUPON";
    /**
     * Not final. It is used as the extra key for the city code passed to BusinSearchActivity.
     */
    public static String COUPON_CITY_CODE = "COUPON_CITY_CODE";
    private TicketInfo ticket;
    private View submitButton;
    /**
     * Parsed from the coupon-id extra. It stays 0 when the ticket arrives as a Parcelable.
     */
    private int couponId;
    private String couponIdText;
    /**
     * Reached only through setTickets and getTickets.
     */
    private ArrayList<TicketInfo> tickets = new ArrayList<TicketInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        ticket = getIntent().getParcelableExtra(EXTRA_COUPON);
        couponIdText = getIntent().getStringExtra("com.welnelio.carmanager.EXTRA.COUPON_ID");
        // The id extra takes priority over a Parcelable ticket. Integer.parseInt throws
        // NumberFormatException for non-numeric text.
        if(couponIdText != null) {
            couponId = Integer.parseInt(couponIdText);
            // Nothing is drawn in this branch. Because showTicketDetail is private, the page is
            // drawn later only through refreshTicket. If neither extra is present, nothing is
            // drawn.
            GetMyAllTickets request = new GetMyAllTickets(0, 100, 0);
            getRequestManager().execute(request, new CouponDetailRequestListener(this, context, true));
        } else if(ticket != null) {
            showTicketDetail();
        }
    }

    /**
     * Outer switch is the coupon type (1 or 2); inner switch is the ticket state (0 to 3, with any
     * other value treated like expired). Any other coupon type leaves both views unchanged. Only
     * type 1 with state 1 also greys submitButton, so the button must already be found, which
     * showTicketDetail does before calling here.
     */
    private void applyTicketStyle(View layoutContent, TextView txtState, TicketInfo ticket) {
        if(ticket != null) {
            switch (ticket.getC_type()) {
                case 1:
                    switch (ticket.getT_state()) {
                        case 0:// 0:未使用
                            layoutContent.setBackgroundResource(R.drawable.bg_coupon_tiyan);
                            txtState.setText(R.string.ticket_state_weiyong_vertical);
                            break;
                        case 1:// 1:已使用
                            layoutContent.setBackgroundResource(R.drawable.bg_coupon_unable);
                            submitButton.setBackgroundColor(getResources().getColor(R.color.text_color_dark_gray));
                            txtState.setText(R.string.ticket_state_yiyong_vertical);
                            break;
                        case 2:// 2:已过期
                            layoutContent.setBackgroundResource(R.drawable.bg_coupon_unable);
                            txtState.setText(R.string.ticket_state_shixiao_vertical);
                            break;

                        // State 3 reuses the "used" label with the disabled background.
                        case 3:
                            layoutContent.setBackgroundResource(R.drawable.bg_coupon_unable);
                            txtState.setText(R.string.ticket_state_yiyong_vertical);
                            break;
                        default:
                            layoutContent.setBackgroundResource(R.drawable.bg_coupon_unable);
                            txtState.setText(R.string.ticket_state_shixiao_vertical);
                            break;
                    }
                    break;
                case 2:
                    switch (ticket.getT_state()) {
                        case 0:// 0:未使用
                            layoutContent.setBackgroundResource(R.drawable.bg_coupon_daijing);
                            txtState.setText(R.string.ticket_state_weiyong_vertical);
                            break;
                        case 1:// 1:已使用
                            layoutContent.setBackgroundResource(R.drawable.bg_coupon_unable);
                            txtState.setText(R.string.ticket_state_yiyong_vertical);
                            break;
                        case 2:// 2:已过期
                            layoutContent.setBackgroundResource(R.drawable.bg_coupon_unable);
                            txtState.setText(R.string.ticket_state_shixiao_vertical);
                            break;
                        case 3:
                            layoutContent.setBackgroundResource(R.drawable.bg_coupon_unable);
                            txtState.setText(R.string.ticket_state_yiyong_vertical);
                            break;
                        default:
                            layoutContent.setBackgroundResource(R.drawable.bg_coupon_unable);
                            txtState.setText(R.string.ticket_state_shixiao_vertical);
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void showTicketDetail() {
        View layoutContent = findViewById(R.id.layout_content);
        TextView txtCouponName = (TextView) findViewById(R.id.txt_coupon_name);
        TextView txtTimeLimit = (TextView) findViewById(R.id.txt_time_limit);
        TextView txtState = (TextView) findViewById(R.id.txt_state);
        TextView couponCodeTV = (TextView) findViewById(R.id.txt_coupon_code);
        TextView txtCouponContent = (TextView) findViewById(R.id.txt_coupon_content);
        TextView txtUseExplain = (TextView) findViewById(R.id.txt_use_explain);
        submitButton = findViewById(R.id.btn_submit_comment);
        // The verification code is hidden for type 2 coupons and whenever the code is null.
        if (ticket.getVerify_code()!= null&&ticket.getC_type() != 2) {
            couponCodeTV.setText(CarManagerUtils
                    .stringOrEmpty("验证码：" + ticket.getVerify_code()));
        } else {
            couponCodeTV.setVisibility(View.GONE);
        }
        txtCouponContent.setText(CarManagerUtils.stringOrEmpty(ticket
                .getC_content()));
        txtCouponName.setText(CarManagerUtils.stringOrEmpty(ticket.getC_name()));
        // Validity reads "start-end", both dates formatted by TimeFormatter.formatDate, inside the
        // period_of_validity pattern.
        txtTimeLimit
                .setText(String.format(resources
                                .getString(R.string.period_of_validity), TimeFormatter.formatDate(ticket.getT_startdate())
                                + "-" + TimeFormatter.formatDate(ticket.getT_enddate())));
        txtUseExplain.setText(CarManagerUtils.stringOrEmpty(ticket.getC_content()));
        applyTicketStyle(layoutContent,txtState, ticket);

        // Type 1 unused always shows the button. Type 2 unused shows it only for business types 2
        // and 3. Every other case hides it.
        if (ticket.getT_state() == 0
                && ticket.getC_type() == 1) {
            submitButton.setVisibility(View.VISIBLE);
        } else if (ticket.getC_type() == 2
                && ticket.getT_state() == 0) {// 服务券 只有服务券待使用的情况按钮可用
            if (ticket.getC_biz_type() == 2) {// 租车
                submitButton.setVisibility(View.VISIBLE);
            } else if (ticket.getC_biz_type() == 3) {// 代驾
                submitButton.setVisibility(View.VISIBLE);
            } else {
                submitButton.setVisibility(View.GONE);
            }
        } else {
            submitButton.setVisibility(View.GONE);
        }
    }

	/**
	 * Business type 1 opens a business search sorted by distance, carrying the ticket number as
	 * coupon id plus a city code. Types 2 and 3 open a WebViewActivity. Any other type opens
	 * nothing. Reads ticket without a null check.
	 */
	public void onclickImmediateUse(View view) {
        Log.i("mTicketInfo.toString() ", "mTicketInfo = " + ticket.toString());
        if (ticket.getC_biz_type() == 1) {
            EventLogger.logEvent(context, "couponUseFromDetail");
            int orderType = GetBusinRequest.ORDER_TYPE_DISTANCE;
            Intent intent = new Intent(context, BusinSearchActivity.class);
            intent.putExtra("extra_busin_order_type",
                    orderType);
            intent.putExtra("extra_busin_search_type",
                    1001);
            intent.putExtra("com.welnelio.carmanager.EXTRA.COUPON_ID",
                    String.valueOf(ticket.getT_no()));
            // The selected city takes priority. An empty selection falls back to the located city.
            if(!"".equals(prefs.getSelectedCity())){
				intent.putExtra(COUPON_CITY_CODE,
						CityDatabase.getCityCode(context, prefs.getSelectedCity()));
			}else{
                intent.putExtra(COUPON_CITY_CODE,
                        CityDatabase.getCityCode(context, prefs.getLocationCity()));
            }
            startActivity(intent);

        } else if (ticket.getC_biz_type() == 2) {// 租车
            // 跳转到租车页
            Intent intent = new Intent(this , WebViewActivity.class);
            // The URL is built from the user number and the full city code, and the ticket id is
            // appended as a t_id parameter.
            String url = UrlConfig.getUserInfoUrl(prefs.getUserNo(),currentConfiguration.getCityFullCode());
            url +="&t_id=";
            url +=ticket.getT_id();
            intent.putExtra("url", url);
            intent.putExtra("title", "租车");
            startActivity(intent);
        } else if (ticket.getC_biz_type() == 3) {// 代驾
            // 跳转到代驾页
            Intent intent = new Intent(this , WebViewActivity.class);
            String url = UrlConfig.getDjEnterUrl(prefs.getUserNo(),currentConfiguration.getCityFullCode());
            url +="&t_id=";
            url +=ticket.getT_id();
            intent.putExtra("url", url);
            intent.putExtra("title", "代驾");
            startActivity(intent);
        }
        // Runs for every business type, including types that start nothing.
        finish();
    }

    /**
     * Setting the ticket does not redraw anything; refreshTicket must follow.
     */
    public static void setTicket(CouponDetailActivity couponDetailActivity,
                                 TicketInfo ticket) {
        couponDetailActivity.ticket = ticket;
    }

    public static TicketInfo getTicket(CouponDetailActivity couponDetailActivity) {
        return couponDetailActivity.ticket;
    }

    public static void setTickets(CouponDetailActivity couponDetailActivity,
                                  ArrayList tickets) {
        couponDetailActivity.tickets = tickets;
    }

    public static ArrayList getTickets(CouponDetailActivity couponDetailActivity) {
        return couponDetailActivity.tickets;
    }

    public static int getCouponId(CouponDetailActivity couponDetailActivity) {
        return couponDetailActivity.couponId;
    }

    /**
     * ticket must be set first, because showTicketDetail reads it without a null check.
     */
    public static void refreshTicket(
            CouponDetailActivity couponDetailActivity) {
        couponDetailActivity.showTicketDetail();

    }
}

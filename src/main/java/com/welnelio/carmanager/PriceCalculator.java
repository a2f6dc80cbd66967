/*
 * Static helpers that price an order's services, coupons and traffic violations, and that turn
 * them into request payloads. A single rule in getSoulistPrice sets the unit price of a service,
 * and the totals, the coupon math in getTotalPrice2 and the OrderUpService builders all reuse it.
 * Violation totals add up each item's fine, which is parsed from text, and its poundage. Null
 * lists count as zero. Each builder returns a new list, possibly empty, and skips null elements.
 * setOrderStateStyle maps an order state code to a label and a text color.
 */
package com.welnelio.carmanager;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.http.model.OrderUpService;
import com.welnelio.carmanager.http.model.OrderUpTickets;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.model.ViolationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格计算器
 */
public class PriceCalculator {

    private static final String TAG = LogUtil.getTag(PriceCalculator.class);

    /**
     * Picks one unit price. Members get p_vip_price and others get p_czgj_price, each only when it
     * is above 0; otherwise p_price is used. Example: for a member, vip 80 and p_price 100 give
     * 80, while vip 0 gives 100. A null service yields 0.
     */
    public static float getSoulistPrice(BusinSoulist soulist, boolean isVip) {
        float sum = 0f;
        if (soulist != null) {
            if (isVip) {
                float vipPrice = soulist.getP_vip_price();
                if (vipPrice > 0f) {
                    sum += vipPrice;
                } else {
                    sum += soulist.getP_price();
                }
            } else {
                float czgjPrice = soulist.getP_czgj_price();
                if (czgjPrice > 0f) {
                    sum += czgjPrice;
                } else {
                    sum += soulist.getP_price();
                }
            }
        }
        return sum;
    }

    /**
     * Parses the item's count text as a float. A null item gives 0, but null or non-numeric text
     * makes Float.parseFloat throw.
     */
    public static float getViolationCount(ViolationItem violationItem) {
        float sum = 0f;
        if (violationItem != null) {
            sum += Float.parseFloat(violationItem.getCount());
        }
        return sum;
    }

    /**
     * A null or empty list totals 0, and null elements add 0 through getSoulistPrice.
     */
    public static float getTotalSoulistPrice(List<BusinSoulist> soulists, boolean isVip) {
        float totalPrice = 0f;
        if (soulists != null && !soulists.isEmpty()) {
            for (BusinSoulist soulist : soulists) {
                totalPrice += getSoulistPrice(soulist, isVip);
            }
        }

        return totalPrice;

    }

    /**
     * Any text that Float.parseFloat rejects becomes 0. Example: "12.5" gives 12.5 and "abc" gives
     * 0.
     */
    public static Float parseTextFloat(TextView textView) {
        String priceText = textView.getText().toString();
        Float result = 0f;
        try {
            result = Float.parseFloat(priceText);
        } catch (Exception e) {
            result = 0f;
        }
        return result;

    }

    /**
     * Adds up the fines of all items and formats the sum through CarManagerUtils.formatNumber with
     * 1 as its first argument.
     */
    public static String formatViolationCount(List<ViolationItem> vios) {
        float price = getTotalViolationCount(vios);
        return CarManagerUtils.formatNumber(1, price);
    }

    /**
     * Total payable: the service prices at the member or normal rate, minus the coupon reduction,
     * plus violationPrice, clamped at 0 and then formatted. A coupon counts only when services is
     * non-empty. violationPrice is unboxed, so passing null throws.
     */
    public static String getTotalPrice2(boolean isMember, List<BusinSoulist> services,
            TicketInfo ticketInfo, Float violationPrice) {
        float price;
        LogUtil.d(TAG, "getTotalPrice()");
        float soulistsPrice = getTotalSoulistPrice(services, isMember);
        float ticketPrice = 0f;

        if (ticketInfo != null && services != null && services.size() > 0) {
            LogUtil.d(TAG, "ticketInfo.getC_type() = %s", ticketInfo.getC_type());
            LogUtil.d(TAG, "ticketInfo.getC_price() = %s", ticketInfo.getC_price());
            float ttt = ticketInfo.getC_price();
            // A type-2 coupon takes its face value c_price off the services. Example: services
            // 150, c_price 20 and violations 0 give 130.
            if (ticketInfo.getC_type() == 2) {
                // 通用优惠券是面值减
                ticketPrice = ttt;

            } else if (ticketInfo.getC_type() == 1) {
                // 底价优惠券
                String type = ticketInfo.getC_service_type();
                LogUtil.d(TAG, "type = %s", type);
                if (!TextUtils.isEmpty(type)) {
                    // Only the first service whose p_mingxi is one of the comma-separated codes
                    // in c_service_type is discounted.
                    for (BusinSoulist businSoulist : services) {
                        if (businSoulist != null) {
                            String mingxi = businSoulist.getP_mingxi();
                            LogUtil.d(TAG, "mingxi = %s", mingxi);
                            // The reduction is the matched service's own price minus c_price.
                            // Example: services of 100 and 50 with c_price 30 on the 100 one give
                            // a reduction of 70, so the total is 150 - 70 = 80.
                            if (!TextUtils.isEmpty(mingxi) && TicketChoiceAdapter.typeListContains(type, mingxi)) {
                                // 底价优惠券是底价减
                                ticketPrice = getSoulistPrice(businSoulist, isMember) - ttt;
                                break;
                            }
                        }
                    }
                }
            }
        }
        LogUtil.d(TAG, "ticketPrice = %s", ticketPrice);

        // When the reduction exceeds the service total, the services count as 0 and only
        // violationPrice remains. Example: services 150 and a type-2 c_price of 200 give price =
        // violationPrice.
        if (soulistsPrice - ticketPrice < 0) {
            price = 0f + violationPrice;
        } else {
            price = soulistsPrice + violationPrice - ticketPrice;
        }

        // Clamps the result at 0, which matters when violationPrice is negative.
        if (price < 0) {
            price = 0f;
        }
        LogUtil.d(TAG, "getTotalPrice price = %s ", price);
        return CarManagerUtils.formatNumber(2, price);
    }

    /**
     * Label and color start as the wait-expire text in dark gray, and only states 0, 1 and 2
     * switch to red. State 100 shows the same unpaid label as 1 but stays gray, and 104 reuses the
     * label of 3. Codes not listed keep the defaults.
     */
    public static void setOrderStateStyle(TextView statusView, int state) {
        final Resources resources = statusView.getResources();
        int color = resources.getColor(R.color.text_color_dark_gray);
        String stateTxt = resources.getString(R.string.order_state_wait_expire);
        switch (state) {
            case 0:
                stateTxt = resources.getString(R.string.order_wait_confirm);
                color = resources.getColor(R.color.text_color_red);
                break;
            case 3:
                stateTxt = resources.getString(R.string.order_state_wait_finish);
                break;
            case 4:
                stateTxt = resources.getString(R.string.order_state_wait_expire);
                break;
            case 5:
                stateTxt = resources.getString(R.string.order_state_wait_cancel);
                break;
            case 1:
                stateTxt = resources.getString(R.string.order_state_unpay);
                color = resources.getColor(R.color.text_color_red);
                break;
            case 2:
                stateTxt = resources.getString(R.string.order_state_paying);
                color = resources.getColor(R.color.text_color_red);
                break;

            case 101:
                stateTxt = resources.getString(R.string.deliver);
                break;

            case 102:
                stateTxt = resources.getString(R.string.product_deliver);
                break;

            case 103:
                stateTxt = resources.getString(R.string.order_untake);
                break;

            case 104:
                stateTxt = resources.getString(R.string.order_state_wait_finish);// 等待服务完成
                break;
            case 100:
                stateTxt = resources.getString(R.string.order_state_unpay);
                break;

            default:
                break;
        }
        statusView.setTextColor(color);
        statusView.setText(stateTxt);
    }

    /**
     * Returns the item's poundage, or 0 for a null item. m_poundage is a local fixed at 0, so the
     * conditional always takes getPoundage.
     */
    public static float getViolationPoundage(ViolationItem violationItem) {
        float sum = 0f;
        if (violationItem != null) {
            float m_poundage = 0f;
            sum += m_poundage > 0f ? 0f : violationItem.getPoundage();
        }
        return sum;

    }

    /**
     * Adds the raw p_score of each non-null service; membership does not change the score.
     */
    public static int getTotalScore(List<BusinSoulist> soulists, boolean isVip) {
        int total = 0;
        if (soulists != null && !soulists.isEmpty()) {
            for (BusinSoulist bSoulist : soulists) {
                if (bSoulist != null) {
                    int p_score = bSoulist.getP_score();
                    total += p_score;

                }
            }
        }
        return total;
    }

    /**
     * Adds up the poundage of all items and formats it the same way as formatViolationCount.
     */
    public static String formatViolationPoundage(List<ViolationItem> vios) {

        float price = getTotalPoundage(vios);
        return CarManagerUtils.formatNumber(1, price);
    }

    public static float getTotalViolationCount(List<ViolationItem> vios) {
        float totalCount = 0f;
        if (vios != null && !vios.isEmpty()) {
            for (ViolationItem violationItem : vios) {
                totalCount += getViolationCount(violationItem);
            }
        }

        return totalCount;
    }

    public static float getTotalPoundage(List<ViolationItem> vios) {
        float totalCount = 0f;
        if (vios != null && !vios.isEmpty()) {
            for (ViolationItem violationItem : vios) {
                totalCount += getViolationPoundage(violationItem);
            }
        }

        return totalCount;
    }

    /**
     * Builds one OrderUpService per non-null service, keyed by getId and priced by getSoulistPrice
     * at the given rate.
     */
    public static List<OrderUpService> buildOrderServices(List<BusinSoulist> services,
            boolean isMember) {
        List<OrderUpService> orderServices = new ArrayList<OrderUpService>();
        if (services != null && !services.isEmpty()) {
            for (BusinSoulist soulist : services) {
                if (soulist != null) {
                    OrderUpService orderService = new OrderUpService(soulist.getId(), PriceCalculator.getSoulistPrice(
                            soulist, isMember));
                    orderServices.add(orderService);
                }
            }

        }
        return orderServices;

    }

    /**
     * Same as buildOrderServices, but each entry is keyed by getR_id instead of getId.
     */
    public static List<OrderUpService> buildOrderServicesByRId(List<BusinSoulist> services,
            boolean isMember) {
        List<OrderUpService> orderServices = new ArrayList<OrderUpService>();
        if (services != null && !services.isEmpty()) {
            for (BusinSoulist soulist : services) {
                if (soulist != null) {
                    OrderUpService orderService = new OrderUpService(soulist.getR_id(), PriceCalculator.getSoulistPrice(
                            soulist, isMember));
                    orderServices.add(orderService);
                }
            }

        }
        return orderServices;

    }

    /**
     * Adds up p_vip_price as stored, without the fallback to p_price that getSoulistPrice applies,
     * so a service adds its stored value even when that is 0 or less.
     */
    public static float getTotalVipPrice(List<BusinSoulist> soulists) {
        float total = 0f;
        if (soulists != null && !soulists.isEmpty()) {
            for (BusinSoulist bSoulist : soulists) {
                if (bSoulist != null) {
                    total += bSoulist.getP_vip_price();
                }

            }
        }
        return total;
    }

    /**
     * Keeps only each ticket's t_id; null tickets are skipped.
     */
    public static List<OrderUpTickets> buildOrderTickets(List<TicketInfo> tickets) {
        List<OrderUpTickets> orderTickets = new ArrayList<OrderUpTickets>();
        if (tickets != null && !tickets.isEmpty()) {
            for (TicketInfo ticket : tickets) {
                if (ticket != null) {
                    OrderUpTickets orderTicket = new OrderUpTickets(ticket.getT_id());
                    orderTickets.add(orderTicket);
                }
            }
        }
        return orderTickets;

    }

    /**
     * Uses the stored settlement price from getJiesuan_price, with no member rate, and keys each
     * entry by getR_id.
     */
    public static List<OrderUpService> buildSettlementServices(List<BusinSoulist> services) {
        List<OrderUpService> orderServices = new ArrayList<OrderUpService>();
        if (services != null && !services.isEmpty()) {
            for (BusinSoulist soulist : services) {
                if (soulist != null) {
                    OrderUpService orderService = new OrderUpService(soulist.getR_id(), soulist.getJiesuan_price());
                    orderServices.add(orderService);
                }
            }

        }
        return orderServices;

    }

}

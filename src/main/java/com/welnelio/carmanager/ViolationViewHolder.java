/*
 * Holds the six text views of one violation row so ViolationAdapter can refill a recycled row
 * without looking them up again.
 */
package com.welnelio.carmanager;

import android.widget.TextView;

public final class ViolationViewHolder {
    public TextView dateView;// 违章日期
    public TextView titleView;// 违章地点
    public TextView detailView;// 违章详情
    public TextView fineView;// 本次罚款
    public TextView pointsView;// 扣分
    public TextView counterFeeView; // 代办费

    /**
     * The adapter that created this holder.
     */
    final ViolationAdapter adapter;

    public ViolationViewHolder(ViolationAdapter violationAdapter) {
        adapter = violationAdapter;
    }
}

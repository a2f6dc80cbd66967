/*
 * Caches the views of one service row so BusinDetailServiceAdapter finds them once per inflated
 * row and reuses them when the list recycles the row.
 */
package com.welnelio.carmanager;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class BusinDetailServiceViewHolder {

    public ImageView serviceImage;
    // 服务名称
    public TextView nameView;
    // 服务价格
    public TextView priceView;
    /**
     * Icon next to the main price; bindPrice picks one of three drawables for it.
     */
    public ImageView priceIcon;

    // 原价
    public TextView originalPriceView;
    // VIP价格
    public TextView vipPriceView;
    // 服务选定框
    public CheckBox checkBox;

    final BusinDetailServiceAdapter adapter;

    BusinDetailServiceViewHolder(BusinDetailServiceAdapter adapter) {
        this.adapter = adapter;
    }
}

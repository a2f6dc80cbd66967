package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the icon and number views of one inflated phone row so InsuranceTelAdapter can rebind it
 * without looking the views up again.
 */
public final class InsuranceTelViewHolder {
	final InsuranceTelAdapter adapter;
	ImageView iconView;//icon
	ImageView placeholderView;
    TextView textView;//电话号码
    /**
     * 构造方法   保险公司电话视图对象
     * @param adapter
     */
    public InsuranceTelViewHolder(InsuranceTelAdapter adapter) {
		this.adapter = adapter;
	}
}

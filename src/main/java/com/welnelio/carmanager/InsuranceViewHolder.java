package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the icon, company name and activity text views of one insurance row, kept in the row's
 * tag for reuse.
 */
public final class InsuranceViewHolder {
	final InsuranceAdapter adapter;
	ImageView iconView;//icon
    TextView nameView;//公司名称
    TextView contentView;//活动内容
    /**
     * 构造方法
     * @param adapter
     */
    public InsuranceViewHolder(InsuranceAdapter adapter) {
		this.adapter = adapter;
	}
}

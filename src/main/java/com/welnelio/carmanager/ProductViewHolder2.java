/*
 * Holds the views of one product row together with the ProductAdapter it was made for. It has no
 * behaviour; its package-private fields are set and read from outside.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 商家详情页商品行的控件。
 */
class ProductViewHolder2 {
	final ProductAdapter adapter;
	ImageView imageView;
	TextView nameView;
	TextView priceView;
	TextView vipDiscountUpView;
	TextView vipDiscountView;
	TextView originalPriceView;
	TextView vipPriceView;
	View discountUpLayout;
	View memberLayout;
	View originalLayout;

	ProductViewHolder2(ProductAdapter adapter) {
		this.adapter = adapter;
	}
}

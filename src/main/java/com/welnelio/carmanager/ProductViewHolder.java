package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one product row of the mall search list, kept in the row's tag.
 */
public class ProductViewHolder {
	final ProductListAdapter2 adapter;
	public ImageView thumbnailImage;
	public TextView priceText;
	public TextView vipPriceText;
	public TextView nameText;
	public TextView vipDiscountText;
	public TextView originalPriceText;
	public TextView vipDiscountUpText;
	public LinearLayout discountUpLayout;
	public LinearLayout originalPriceLayout;
	public LinearLayout memberViewLayout;

	/**
	 * All view fields start null until the adapter assigns them.
	 */
	public ProductViewHolder(ProductListAdapter2 adapter) {
		this.adapter = adapter;
	}
}

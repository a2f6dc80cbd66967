/*
 * Adapter backing the swipeable list of favorite products. Its product list is never null, because
 * both the constructor and setProducts put an empty list in place of null. getView reuses the
 * business row layout, placing the product picture in the logo slot and the price in the address
 * slot. It inflates a row only when no view is recycled and registers the new holder with the
 * SwipeListAdapter base. Each bound row sends delete clicks to DeleteFavProductClickListener and
 * row clicks to FavProductItemClickCallback.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.Product;
import com.welnelio.carmanager.search.busin.FavProductFragment;

import java.util.ArrayList;
import java.util.List;

public class FavProductListAdapter extends SwipeListAdapter {

	Context context;
	private List<Product> products;
	final FavProductFragment fragment;

	public FavProductListAdapter(FavProductFragment fragment, Context context,
			List<Product> products) {
		super(context, DeviceUtils.getScreenWidth(FavProductFragment
				.getBusinActivity(fragment)));
		this.fragment = fragment;
		if (products == null) {
			products = new ArrayList<Product>();
		}
		this.context = context;
		this.products = products;
	}

	public Product getProduct(int position) {
		return products.get(position);
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return getProduct(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setProducts(List<Product> products) {
		this.products = products == null ? new ArrayList<Product>() : products;
		super.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavProductViewHolder holder;
		if (convertView == null) {
			holder = new FavProductViewHolder(this);
			// This inflates the business-row layout, so the ids below keep their business names:
			// priceText is the address TextView and productImage is the logo view.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_fav_busin, parent, false);
			holder.scrollView = (HorizontalScrollView) convertView
					.findViewById(R.id.hsv);
			holder.contentView = convertView.findViewById(R.id.ll_content);
			holder.actionView = convertView.findViewById(R.id.ll_action);
			holder.productImage = (ImageView) convertView
					.findViewById(R.id.img_busin);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.txt_busin_name);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.txt_busin_addr);
			holder.deleteText = (TextView) convertView
					.findViewById(R.id.txt_delete);
			convertView.setTag(holder);
			// The holder is registered only when its row view is first created.
			addHolder(holder);
		} else {// 存在对应的viewHolder，立即更新界面
			holder = (FavProductViewHolder) convertView.getTag();
		}

		Product product = getProduct(position);
		if (product != null) {
			fragment.imageLoader.displayImage(product.getPd_pic_url(),
					holder.productImage, fragment.displayOptions);

			holder.nameText.setText(CarManagerUtils.stringOrEmpty(product
					.getPd_name()));
			// Orange color and a size of 15 are reapplied on every bind. setTextSize(float) takes
			// scaled pixels.
			holder.priceText.setTextColor(holder.priceText.getResources()
					.getColor(R.color.text_color_orange));
			holder.priceText.setTextSize(15);
			// The price goes through String.valueOf and is substituted into the price_mark format
			// resource. The fragment must be attached to an activity at this point, because
			// getActivity() is used to read that resource.
			holder.priceText.setText(String.format(
					fragment.getActivity().getResources()
							.getString(R.string.price_mark),
					String.valueOf(product.getPd_price())));
			holder.deleteText
					.setOnClickListener(new DeleteFavProductClickListener(this,
							product));
			// bindItem hands the row view, its holder and the product to the base adapter.
			// setListener installs a new FavProductItemClickCallback on every bind.
			this.bindItem(convertView, holder, getProduct(position));
			this.setListener(new FavProductItemClickCallback(this));
		}
		return convertView;
	}

}

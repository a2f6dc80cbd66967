/*
 * Supplies the product rows of a list on the business detail screen. The product list is fixed at
 * construction, and item ids are simply positions. getView recycles rows through a
 * ProductViewHolder2 kept as the row's tag, and loads each thumbnail through the shared
 * ImageLoader with the activity's display options. bindProductView then fills the price fields,
 * choosing the layout by whether the user is a VIP.
 */
package com.welnelio.carmanager;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnelio.carmanager.http.model.Product;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表的Adapter
 *
 */
public class ProductAdapter extends BaseAdapter{

    final BusinDetailActivity activity;
	/**
	 * The caller's list is held directly, not copied; a null list becomes an empty one, so
	 * getCount returns 0 instead of throwing.
	 */
	private List<Product> products;

	public ProductAdapter(BusinDetailActivity activity, List<Product> pro_ducts) {
		this.activity = activity;
		this.products = pro_ducts == null ? new ArrayList<Product>() : pro_ducts;
		
	}

	@Override
	public int getCount() {
		return products.size();
	}
	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder2 holder;
		// A null convertView means no row is available for reuse, so the layout is inflated and
		// its views are looked up once. A recycled row reuses the holder stored in its tag instead
		// of calling findViewById again.
		if (convertView == null) {
			holder = new ProductViewHolder2(this);
			convertView = LayoutInflater.from(BusinDetailActivity.getContext(activity))
					.inflate(R.layout.list_item_mall_detail_goods, parent, false);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_mall_detail_goods);
			holder.nameView = (TextView) convertView.findViewById(R.id.mall_goods_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.mall_goods_price);
			holder.vipDiscountUpView=(TextView)convertView.findViewById(R.id.product_vipdiscount_up);
			holder.vipDiscountView=(TextView)convertView.findViewById(R.id.productvip_discount);
			holder.originalPriceView=(TextView)convertView.findViewById(R.id.product_original_price);
			holder.vipPriceView=(TextView)convertView.findViewById(R.id.mall_product_vip_price);
			holder.discountUpLayout= convertView.findViewById(R.id.discount_up_relativeLayout);
			holder.memberLayout = convertView.findViewById(R.id.membeview_linearLayout);
			holder.originalLayout = convertView.findViewById(R.id.original_linearlayout);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder2) convertView.getTag();
		}
		
		Product product = (Product) getItem(position);
		// A null entry skips all binding for that row.
		if (product != null) {
			ImageLoader.getInstance().displayImage(
					CarManagerUtils.stringOrEmpty(product.getPd_thumbnail_url()), holder.imageView,
					activity.displayOptions);
			holder.nameView.setText(CarManagerUtils.stringOrEmpty(product.getPd_name()));
			bindProductView(holder, product);
		}
		return convertView;
	}

	/**
	 * 绑定商品信息
	 * 
	 * @param holder
	 * @param product
	 */
	private void bindProductView(ProductViewHolder2 holder, Product product) {
		// 计算VIP会员用户的价格，保留两位小数
		double vipPrice = Math.round(product.getPd_price() * product.getPd_vipdiscount() * 0.1 * 100.0) / 100.0;
		// 为TextView添加删除线
		TextPaint paint = holder.originalPriceView.getPaint();
		paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// vipPrice, computed above, treats the discount as tenths and rounds to two decimals. For
		// example, price 200 with discount 8.5 gives 200*8.5*0.1 = 170.0, and price 99.9 with
		// discount 8.8 gives 87.912, then 8791.2 after multiplying by 100, rounded to 8791, so
		// 87.91. VIP users see the VIP price, the discount and the struck-through original price.
		// Other users see the full price with the VIP price and discount as an offer.
		if (BusinDetailActivity.isVipUser(activity)) {
			// VIP会员
			holder.priceView.setText(String.format(BusinDetailActivity.getAppResources(activity).getString(R.string.price_mark),
							CarManagerUtils.doubleToString((double) vipPrice)));
			holder.vipDiscountUpView.setText(CarManagerUtils.doubleToString((double) product.getPd_vipdiscount()));
			// The original price is formatted through floatToString, while the computed prices use
			// doubleToString.
			holder.originalPriceView.setText(CarManagerUtils.floatToString((float) product.getPd_price()));
			// 隐藏会员信息
			holder.memberLayout.setVisibility(View.GONE);
		} else {
			// 普通用户
			holder.priceView.setText(String.format(BusinDetailActivity.getAppResources(activity).getString(R.string.price_mark),
					CarManagerUtils.floatToString((float) product.getPd_price())));
			holder.vipPriceView.setText(String.format(BusinDetailActivity.getAppResources(activity).getString(R.string.price_mark),
					CarManagerUtils.doubleToString((double) vipPrice)));
			holder.vipDiscountUpView.setText(CarManagerUtils.doubleToString((double) product.getPd_vipdiscount()));
			holder.vipDiscountView.setText(CarManagerUtils.doubleToString((double) product.getPd_vipdiscount()));
			// 隐藏折扣和原价
			holder.discountUpLayout.setVisibility(View.GONE);
			// In this branch the main price already shows the full price, so the discount badge
			// and the struck-through original are hidden.
			holder.originalLayout.setVisibility(View.GONE);

		}

	}

}

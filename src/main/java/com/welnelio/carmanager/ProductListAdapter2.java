/*
 * Feeds the mall search product list, reading rows straight from the activity's product list on
 * every call, so appended or replaced pages show after a refresh. Each row is built or recycled
 * through a view holder; the name and thumbnail are bound, then bindProductView fills in the
 * prices. Prices depend on the session: with an active session the discounted member price is
 * shown with the struck-through original price and the discount, and without one the list price is
 * shown with the member price and the discount beside it.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.Product;
import com.welnelio.carmanager.mall.MallSearchActivity;

/**
 * 商品列表适配器
 * 
 */
public class ProductListAdapter2 extends BaseAdapter {
    final MallSearchActivity activity;

    public ProductListAdapter2(MallSearchActivity aThis, Context context) {
        this.activity = aThis;
    }

    @Override
    public int getCount() {
        return MallSearchActivity.getProducts(activity).size();
    }

    /**
     * The position must lie within the activity's current product list, or List.get throws
     * IndexOutOfBoundsException.
     */
    public Product getProduct(int position) {
        return MallSearchActivity.getProducts(activity).get(position);
    }

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    /**
     * Row ids are product ids, not positions.
     */
    @Override
    public long getItemId(int position) {
        return MallSearchActivity.getProducts(activity).get(position)
                .getPd_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProductViewHolder holder;
        // On first use of a row the layout is inflated and each child view is cached in a holder
        // stored as the tag; recycled rows reuse that holder instead of calling findViewById
        // again.
        if (convertView == null) {
            holder = new ProductViewHolder(this);

            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params without adding it to the parent.
            convertView = LayoutInflater.from(MallSearchActivity.getAppContext(activity))
                    .inflate(R.layout.list_item_product, parent, false);

            holder.thumbnailImage = (ImageView) convertView
                    .findViewById(R.id.product_thumbnail);
            holder.priceText = (TextView) convertView
                    .findViewById(R.id.product_price);
            holder.vipPriceText = (TextView) convertView
                    .findViewById(R.id.mall_product_vip_price);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.product_name);
            holder.vipDiscountText = (TextView) convertView
                    .findViewById(R.id.product_vip_discount);

            holder.originalPriceText = (TextView) convertView
                    .findViewById(R.id.product_original_price);
            holder.vipDiscountUpText = (TextView) convertView
                    .findViewById(R.id.product_vip_discount_up);
            holder.discountUpLayout = (LinearLayout) convertView
                    .findViewById(R.id.discountuprelativeLayout);
            holder.originalPriceLayout = (LinearLayout) convertView
                    .findViewById(R.id.originallinearlayout);
            holder.memberViewLayout = (LinearLayout) convertView
                    .findViewById(R.id.membeviewlinearLayout);

            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }

        Product product = getProduct(position);
        holder.nameText.setText(product.getPd_name());
        // The image loader draws the thumbnail into the row's ImageView, which may be a recycled
        // one.
        activity.imageLoader.displayImage(product.getPd_thumbnail_url(),
                holder.thumbnailImage);

        bindProductView(holder, product);

        return convertView;
    }

    /**
     * 绑定商品价格
     * 
     * 价格 会员价 原价
     * 
     * @param holder
     * @param product
     */
    private void bindProductView(ProductViewHolder holder, Product product) {
        // The member price is the price times the discount in tenths, rounded to cents; for
        // example 200 with discount 8.5 gives 170.0, and 99.9 with 8.8 gives 87.912, kept as
        // 87.91.
        double mPrice = Math.round((product.getPd_price())
                * (product.getPd_vipdiscount()) * 0.1 * 100) / 100.0;

        // 显示一条删除线
        holder.originalPriceText.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG);
        // Each branch hides different layouts: with a session the member-promo row is hidden, and
        // without one the original-price and upper-discount rows are hidden.
        if (MallSearchActivity.isSessionActive(activity)) {
            // 显示会员价，折扣，原价
            holder.priceText.setText(String.format(MallSearchActivity.getAppResources(activity).getString(
                    R.string.price_mark), CarManagerUtils
                    .doubleToString(mPrice)));
            holder.vipDiscountUpText.setText(CarManagerUtils
                    .doubleToString(product.getPd_vipdiscount()));
            holder.originalPriceText
                    .setText(String.format(MallSearchActivity.getAppResources(activity).getString(
                            R.string.price_mark),
                            CarManagerUtils.floatToString(product.getPd_price())));
            holder.memberViewLayout.setVisibility(View.GONE);
        } else {
            // 显示价格，会员价，折扣
            holder.priceText.setText(String.format(MallSearchActivity.getAppResources(activity).getString(
                    R.string.price_mark),
                    CarManagerUtils.floatToString(product.getPd_price())));
            holder.vipPriceText.setText(String.format(MallSearchActivity.getAppResources(activity).getString(
                    R.string.price_mark), CarManagerUtils
                    .doubleToString(mPrice)));
            holder.vipDiscountText.setText(CarManagerUtils
                    .doubleToString(product.getPd_vipdiscount()));
            holder.originalPriceLayout.setVisibility(View.GONE);
            holder.discountUpLayout.setVisibility(View.GONE);
        }
    }

}

/*
 * Shows one product's detail page and lets the user mark it as a favorite or pick another business
 * for it. onCreate reads the VIP status, the current location and the product id, then sends a
 * detail request. The static helpers let listener classes store the product and the business and
 * trigger each setup step. Those steps must run in order: initContentView first, because
 * bindProductDetail and initFavoriteButton look up views in that layout, and initFavoriteButton
 * also needs productDetail set. After that, favorite clicks send add or cancel requests keyed by
 * productId, and onActivityResult replaces the shown business.
 */
package com.welnelio.carmanager.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welnelio.carmanager.CarManagerUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welnelio.carmanager.BizSelectClickListener;
import com.welnelio.carmanager.FavoriteAddRequestListener;
import com.welnelio.carmanager.FavoriteCancelRequestListener;
import com.welnelio.carmanager.ProductDetailRequestListener;
import com.welnelio.carmanager.ProductOrderClickListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.UpgradeMemberClickListener;
import com.welnelio.carmanager.MyLocationInfo;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseLocationActivity;
import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.http.model.ProductBusinInfo;
import com.welnelio.carmanager.http.model.ProductDetailInfo;
import com.welnelio.carmanager.http.reqresp.DelFavProRequest;
import com.welnelio.carmanager.http.reqresp.GetProductDetailRequest;
import com.welnelio.carmanager.http.reqresp.UpFavProRequest;

import java.text.DecimalFormat;

public class ProductMallDetail extends BaseLocationActivity implements View.OnClickListener {

	/**
	 * Only a result carrying this request code and RESULT_OK replaces the shown business in
	 * onActivityResult.
	 */
	private final int bizRequestCode = 1000;

	private TextView nameView;
	private TextView priceView;
	private TextView nearestView;
	private TextView vipPriceView;
	private ImageView imageView;
	private TextView addressView;
	private TextView openMemberView;
	private TextView businNameView;
	private TextView vipDiscountView;
	private TextView laborFeeView; // 工时费
	private TextView vipDiscountUpView; // VIP折扣抬头
	private TextView originalPriceView; // 原价
	private RatingBar ratingBar;
	private LinearLayout vipDiscountUpLayout; // VIP折扣抬头显示区域
	private LinearLayout memberLayout;
	private LinearLayout originalPriceLayout; // 原价显示区域

	private ImageView favoriteView;
	/**
	 * latitude and longitude are sent with the detail request; both fall back to 0 when no
	 * location is available.
	 */
	private double latitude;
	private double longitude;
	private String businId;
	private TextView distanceView;
	/**
	 * Starts as the intent value; bindProductDetail overwrites it with the id from the loaded
	 * detail, and the favorite requests send whatever it holds.
	 */
	private int productId;

	/**
	 * Set once in onCreate and never reset; it decides which price layout bindProductDetail fills.
	 */
	private boolean isVip;

	private ProductDetailInfo productDetail;
	/**
	 * Stays null until a listener calls setBusinInfo or the user picks a business in
	 * onActivityResult.
	 */
	private ProductBusinInfo businInfo;

	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Images get rounded corners of radius 300 and show the launcher icon while loading and on
	 * failure; RGB_565 uses two bytes per pixel.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_launcher)
			.showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true)
			.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)
			.displayer(new RoundedBitmapDisplayer(300)).build();

	// 供回调类访问的方法
	public static ProductDetailInfo getProductDetail(ProductMallDetail detail) {
		return detail.productDetail;
	}

	public static void setBusinInfo(ProductMallDetail detail, ProductBusinInfo info) {
		detail.businInfo = info;
	}

	public static void setProductDetail(ProductMallDetail detail, ProductDetailInfo info) {
		detail.productDetail = info;
	}

	/**
	 * Must run before showProductDetail and setupTitleBar, because both look up views that exist
	 * only after setContentView.
	 */
	public static void showContentView(ProductMallDetail detail) {
		detail.initContentView();
	}

	public static void showProductDetail(ProductMallDetail detail, ProductDetailInfo info) {
		detail.bindProductDetail(info);
	}

	/**
	 * Reads productDetail.getIsFav(), so setProductDetail must have been called first.
	 */
	public static void setupTitleBar(ProductMallDetail detail) {
		detail.initFavoriteButton();
	}

	public static Context getActivityContext(ProductMallDetail detail) {
		return detail.context;
	}

	public static void updateFavoriteIcon(ProductMallDetail detail) {
		detail.refreshFavoriteIcon();
	}

	public static ProductBusinInfo getSelectedBusin(ProductMallDetail detail) {
		return detail.businInfo;
	}

	public static String getBusinId(ProductMallDetail detail) {
		return detail.businId;
	}

	/**
	 * The parameter shadows the productDetail field, so every value here comes from the argument;
	 * its getBusin() must not be null, because its name, address and score are read without
	 * checks.
	 */
	private void bindProductDetail(ProductDetailInfo productDetail) {

		imageView = (ImageView) findViewById(R.id.iv_goods_detail_image);
		nameView = (TextView) findViewById(R.id.goods_detail_name);
		priceView = (TextView) findViewById(R.id.goods_detail_price);
		originalPriceView = (TextView) findViewById(R.id.product_original_price);
		vipPriceView = (TextView) findViewById(R.id.mall_product_vip_price);
		vipDiscountView = (TextView) findViewById(R.id.product_vip_discount);
		openMemberView = (TextView) findViewById(R.id.openingmember);
		laborFeeView = (TextView) findViewById(R.id.product_labor_fee);
		originalPriceLayout = (LinearLayout) findViewById(R.id.layout_original_price);
		vipDiscountUpLayout = (LinearLayout) findViewById(R.id.vip_discount_up_RelativeLayout);
		memberLayout = (LinearLayout) findViewById(R.id.memberLinearLayout);

		vipDiscountUpView = (TextView) findViewById(R.id.product_vip_discount_up);
		businNameView = (TextView) findViewById(R.id.goods_busin_name);
		ratingBar = (RatingBar) findViewById(R.id.ratingbar);
		addressView = (TextView) findViewById(R.id.goods_detail_address);
		distanceView = (TextView) findViewById(R.id.busin_distance);

		// 显示商品的详情说明
		WebView goodsgraphicdetail = (WebView) findViewById(R.id.Graphicdetails);

		ImageLoader.getInstance().displayImage(
				CarManagerUtils.stringOrEmpty(productDetail.getPd_pic_url()),
				imageView, displayOptions);

		// Worked example of the VIP price: a price of 59.9 with a discount of 8.8 gives about
		// 52.712, and Math.round(5271.2) / 100.0 yields 52.71.
		ProductBusinInfo busin = productDetail.getBusin();
		// 折扣价 = 原价 × 折扣 × 0.1
		double tempvip = (productDetail.getPd_price()
				* productDetail.getPd_vipdiscount() * 0.1);
		// 四舍五入保留2位小数
		double vipPriceTemp = Math.round(tempvip * 100) / 100.0;

		// The detail text is a URL loaded into the WebView; giving it a plain WebViewClient keeps
		// followed links inside the view instead of opening a browser.
		String detailurl = productDetail.getPd_detail();
		goodsgraphicdetail.loadUrl(detailurl);
		goodsgraphicdetail.setWebViewClient(new WebViewClient());

		// 设置自营产品价格,根据是否为vip来显示价格
		nameView.setText(CarManagerUtils.stringOrEmpty(productDetail.getPd_name()));
		// The original price is drawn struck through; it is visible only in the VIP branch.
		originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		if (isVip) {
			// vip直接显示为折扣价。
			priceView.setText(String.format(resources.getString(R.string.price_mark),
					CarManagerUtils.doubleToString(vipPriceTemp)));
			// vip的折扣抬头
			vipDiscountUpView.setText(CarManagerUtils
					.floatToString(productDetail.getPd_vipdiscount()));
			// 原价
			originalPriceView.setText(CarManagerUtils.floatToString(productDetail
					.getPd_price()));
			// 工时费
			laborFeeView.setText(String.format(resources.getString(R.string.price_mark),
					CarManagerUtils.floatToString(productDetail.getPd_labor_fee())));
			// 更该商品原价为折扣价
			productDetail.setPd_price((float) vipPriceTemp);
			// By now the price in productDetail holds the rounded VIP price, so anything later
			// reading this object sees the discounted value, including the order listener created
			// below.
			memberLayout.setVisibility(View.GONE);
		} else {
			// 非vip显示原价
			priceView.setText(String.format(resources.getString(R.string.price_mark),
					CarManagerUtils.floatToString(productDetail.getPd_price())));
			// vip折扣价
			vipPriceView.setText(String.format(resources.getString(R.string.price_mark),
					CarManagerUtils.doubleToString(vipPriceTemp)));
			// vip折扣
			vipDiscountView.setText(CarManagerUtils
					.floatToString(productDetail.getPd_vipdiscount()));
			// 工时费
			laborFeeView.setText(String.format(resources.getString(R.string.price_mark),
					CarManagerUtils.floatToString(productDetail.getPd_labor_fee())));
			// Non-VIP users see the full price with the VIP price and discount offered beside it,
			// so the struck-through original price and the VIP header are hidden.
			originalPriceLayout.setVisibility(View.GONE);
			vipDiscountUpLayout.setVisibility(View.GONE);
		}

		businNameView.setText(CarManagerUtils.stringOrEmpty(busin.getName()));// 商铺名
		addressView.setText(CarManagerUtils.stringOrEmpty(busin.getAddress()));// 地址

		productId = productDetail.getPd_id();
		// 商铺评分
		ratingBar.setRating(busin.getScore());
		// A score of zero or below hides the rating bar; because the bar is never made visible
		// again here, it depends on the layout's default visibility.
		float score = busin.getScore();
		if (score <= 0) {
			ratingBar.setVisibility(View.GONE);
		} else {
			ratingBar.setRating(score);
		}

		// 距离
		distanceView.setText(CarManagerUtils.formatNumber(2,
				busin.getDistance() / 1000f)
				+ "km");

		((TextView) findViewById(R.id.Buynow))
				.setOnClickListener(new ProductOrderClickListener(this, productDetail));
		// The buy button gets the same productDetail object, with its altered price for VIP users;
		// the business row and the upgrade text hand this activity to their listeners.
		findViewById(R.id.servicebusin)
				.setOnClickListener(new BizSelectClickListener(this));
		openMemberView.setOnClickListener(new UpgradeMemberClickListener(
				this));
	}

	private void initContentView() {
		setContentView(R.layout.activity_product_detail);
	}

	/**
	 * Both title icons route to onClick. The favorite icon starts filled only when getIsFav() is
	 * exactly 1.
	 */
	private void initFavoriteButton() {
		((ImageView) findViewById(R.id.left_back)).setOnClickListener(this);
		// 商品收藏图标
		favoriteView = (ImageView) findViewById(R.id.image_title);
		if (productDetail.getIsFav() == 1) {
			favoriteView.setBackgroundResource(R.drawable.ic_poi_favorites_already);
		} else {
			favoriteView.setBackgroundResource(R.drawable.ic_poi_favorites_not);
		}
		favoriteView.setOnClickListener(this);
	}

	/**
	 * 切换收藏商品状态
	 */
	private void toggleFavorite() {
		// Any value other than 1 counts as not favorited, so the click adds it. The icon is not
		// changed here; refreshFavoriteIcon is reached through updateFavoriteIcon.
		if (productDetail.getIsFav() == 1) {
			cancelFavorite();
		} else {
			addFavorite();
		}
	}

	/**
	 * 刷新收藏商品状态图标
	 */
	private void refreshFavoriteIcon() {
		if (productDetail.getIsFav() == 1) {
			favoriteView.setBackgroundResource(R.drawable.ic_poi_favorites_already);
		} else {
			favoriteView.setBackgroundResource(R.drawable.ic_poi_favorites_not);
		}
	}

	private void cancelFavorite() {
		// Before the detail is bound, productId is still the value taken from the intent.
		DelFavProRequest delSubProRequest = new DelFavProRequest(productId);
		getRequestManager().execute(delSubProRequest,
				new FavoriteCancelRequestListener(this, context));
	}

	private void addFavorite() {
		UpFavProRequest upFavProRequest = new UpFavProRequest(productId);
		getRequestManager().execute(upFavProRequest,
				new FavoriteAddRequestListener(this, context));
	}

	/**
	 * 页面数据的获取
	 */
	private void requestProductDetail() {
		// If no location was available in onCreate, the request carries 0, 0.
		GetProductDetailRequest request = new GetProductDetailRequest(productId,
				latitude, longitude);
		getRequestManager().execute(request,
				new ProductDetailRequestListener(this, context, true));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((resultCode == RESULT_OK) && (requestCode == bizRequestCode)) {
			// The extra holds a Serializable BusinInfo for the chosen business.
			if (data.hasExtra("bizInfo")) {
				BusinInfo bId = (BusinInfo) data.getSerializableExtra("bizInfo");
				nearestView = (TextView) findViewById(R.id.the_nearest);
				// The nearest label is hidden once the chosen business differs from the product's
				// own; picking the original business again does not bring it back.
				if (!TextUtils.equals(productDetail.getBusin().getbId(), bId.getB_id())) {
					nearestView.setVisibility(View.GONE);
				}
				// Only id, name, phone, coordinates, address and score are copied; the last three
				// fields get 0, null and 0. The distance below is shown with up to two decimals
				// and no trailing zeros, so 1500 displays as "1.5 km".
				businInfo = new ProductBusinInfo(bId.getB_id(), bId.getB_name(), bId.getB_tel(),
						bId.getB_lat(), bId.getB_lon(), bId.getB_address(), bId.getB_score(), 0, null, 0);
				// 商铺名
				businNameView.setText(CarManagerUtils.stringOrEmpty(businInfo.getName()));
				// 地址
				addressView.setText(CarManagerUtils.stringOrEmpty(businInfo.getAddress()));
				// 距离
				distanceView.setText(new DecimalFormat("###.##")
						.format(Double.valueOf(
								CarManagerUtils.integerToString(bId.getDistance())
										).doubleValue() / 1000)
						+ " km");
				// Unlike bindProductDetail, only a score of exactly 0 hides the bar, and any other
				// score makes it visible again.
				ratingBar.setRating(businInfo.getScore());
				ratingBar.setVisibility(businInfo.getScore() == 0 
						? View.GONE : View.VISIBLE); 
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back arrow and the favorite icon register this activity as their click
		// listener.
		switch (v.getId()) {
		case R.id.left_back:
			finish();
			break;
		case R.id.image_title:
			toggleFavorite();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout supplies its own title bar with left_back and image_title.
		getSupportActionBar().hide();

		if (prefs.getVipType() > 0) {
			isVip = true;
		}
		// 获取传入的信息
		Intent intent = getIntent();
		// Any exception while reading the location, such as an unset aMapLocation, falls back to
		// coordinates 0, 0.
		try {
			latitude = MyLocationInfo.aMapLocation.getLatitude();
			longitude = MyLocationInfo.aMapLocation.getLongitude();
		} catch (Exception e) {
			latitude = longitude = 0;
		}

		// Without a pd_id extra, productId keeps its field default of 0.
		productId = intent.getIntExtra("pd_id", productId);
		// Push and message screens name the product by a String under EXTRA.PRODUCT_ID.
		String pushProductId = intent.getStringExtra("com.welnelio.carmanager.EXTRA.PRODUCT_ID");
		// A non-empty, all-digit push id wins over pd_id.
		if (!TextUtils.isEmpty(pushProductId) && TextUtils.isDigitsOnly(pushProductId)) {
			productId = Integer.parseInt(pushProductId);
		}
		// Kept only so listener classes can read it through getBusinId; it may be null.
		businId = intent
				.getStringExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID");

		// 获取商品详情
		requestProductDetail();
	}

}

/*
 * Shows one business: header, scores, supplier cards, filtered services, products, reviews and an
 * action-bar favourite toggle. onCreate reads VIP status, search type and the isNotShowService
 * flag, inflates a hidden page and, for a non-empty id, sends a detail request and a product
 * request. The raw detail response enters through parseDetail, which parses it, binds each section
 * in a fixed order and only then shows the page; products enter through showProducts. Logged out,
 * favourites live in the CacheHelper2 store; logged in, they go to the server as add or delete
 * requests. Static accessors expose private state to other classes.
 */
package com.welnelio.carmanager.search.busin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welnelio.carmanager.BookOrderClickListener;
import com.welnelio.carmanager.BusinDetailListener;
import com.welnelio.carmanager.BusinDetailServiceAdapter2;
import com.welnelio.carmanager.CacheHelper2;
import com.welnelio.carmanager.CallPhoneClickListener;
import com.welnelio.carmanager.CarManagerUtils;
import com.welnelio.carmanager.CorrectEntryClickListener;
import com.welnelio.carmanager.DetailAnimationListener;
import com.welnelio.carmanager.DetailFooterClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.welnelio.carmanager.ExpandListClickListener;
import com.welnelio.carmanager.FavCancelListener;
import com.welnelio.carmanager.FavoriteRequestListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welnelio.carmanager.MallSearchClickListener;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welnelio.carmanager.PriceCalculator;
import com.welnelio.carmanager.ProductAdapter;
import com.welnelio.carmanager.ProductListListener;
import com.welnelio.carmanager.ProductMallClickListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ReviewsRequestListener;
import com.welnelio.carmanager.RoutePlanClickListener;
import com.welnelio.carmanager.ShareClickListener;
import com.welnelio.carmanager.SupplistAdapter;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.UpgradeMemberClickListener2;
import com.welnelio.carmanager.ViewSwitchAnimationListener;
import com.welnelio.carmanager.base.BaseLocationActivity;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.BusinDetailInfo;
import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.http.model.BusinSuplist;
import com.welnelio.carmanager.http.model.Product;
import com.welnelio.carmanager.http.reqresp.DelFavBusinRequest;
import com.welnelio.carmanager.http.reqresp.GetBusinDetailRequest;
import com.welnelio.carmanager.http.reqresp.GetBusinDetailResponse;
import com.welnelio.carmanager.http.reqresp.GetBusinReviewRequest;
import com.welnelio.carmanager.http.reqresp.GetProductRequest;
import com.welnelio.carmanager.http.reqresp.UpFavBusinRequest;
import com.welnelio.carmanager.widget.linearlistview.LinearListView;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BusinDetailActivity extends BaseLocationActivity
{
    /**
     * Set from the isNotShowService extra; when true, bindServices and bindProducts leave both
     * sections GONE.
     */
    private boolean hideServices;
    /**
     * Read from prefs.getBusinessSearchType(); the values 1002 and 1003 hide the services section
     * even when hideServices is false.
     */
    private int sourceType;
    /**
     * Used only while logged out: true means the next star tap adds a local favourite, false means
     * it removes one. updateFavoriteIcon sets it from the store and toggleFavorite flips it after
     * each change.
     */
    private boolean pendingFavorite;
    private BusinDetailInfo businInfo;
    private String businId;
    private ArrayList<BusinSoulist> services;
    /**
     * Starts empty so updateTotalPrice can sum it before any service is chosen;
     * getSelectedServices hands out this same list object.
     */
    private ArrayList<BusinSoulist> selectedServices = new ArrayList<BusinSoulist>();
    private BusinDetailServiceAdapter2 serviceAdapter;
    private ProductAdapter productAdapter;
    private LinearListView servicesList;
    private View servicesLayout;
    private ImageButton favoriteButton;
    private View contentView;
    /**
     * Set only by setBusinName; toggleFavorite writes it as the value of the local favourite
     * entry, and updateFavoriteIcon only tests that entry for null.
     */
    private String businName;
    /**
     * Null until onCreateOptionsMenu runs, and every favourite method does nothing while it is
     * null.
     */
    private MenuItem favoriteMenuItem;
    private CacheHelper2 prefStore;
    /**
     * Set in onCreate when prefs.getVipType() is above 0 and recomputed the same way in
     * onActivityResult for request 10001.
     */
    private boolean isVip = false;
    /**
     * Id of the first product in the last non-empty product list; 0 until one arrives.
     */
    private int productId;
    private View itemHandView;
    /**
     * The order bar that showOrderBar and hideOrderBar slide; bindServices sets it GONE each time
     * it runs.
     */
    private View orderItemView;

    /**
     * The pattern keeps at most two decimals and drops trailing zeros: 12.0f gives "12", 12.5f
     * gives "12.5", 3.456f gives "3.46". The decimal separator follows the default locale.
     */
    private String formatPrice(float price)
    {
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(price);
    }

    public ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Missing URIs show ic_launcher and failed loads default_businicon; images are decoded as
     * RGB_565, without alpha, cached on disk and drawn with a 300 px corner radius.
     */
    public DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_launcher)
            .showImageOnFail(R.drawable.default_businicon).resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new RoundedBitmapDisplayer(300)).build();

    /**
     * Does nothing for null info. The route link always gets a listener; the call link is enabled
     * only when a phone number is present.
     */
    private void bindBusinHeader(BusinDetailInfo detailInfo)
    {
        if (detailInfo != null)
        {
            ImageView icon = (ImageView) findViewById(R.id.img_busin_icon);
            imageLoader.displayImage(UrlConfig.getBizLogoUrl(detailInfo.getB_icon()),
                    icon, displayOptions);
            View toThisView = findViewById(R.id.layout_to_this);
            View callView = findViewById(R.id.layout_call);
            toThisView.setOnClickListener(new RoutePlanClickListener(this, detailInfo));
            String tel = detailInfo.getB_tel();

            // A disabled view does not deliver clicks, so the listener attached below stays inert
            // for an empty number; the icon and text colour switch to the disabled look as well.
            boolean enabled = !TextUtils.isEmpty(tel);
            TextView callTextView = (TextView) callView.findViewById(R.id.txt_call);
            callView.setEnabled(enabled);
            callTextView.setCompoundDrawablesWithIntrinsicBounds(enabled ? R.drawable.ic_call_enabled : R.drawable.ic_call_disabled, 0,
                    0, 0);
            callTextView.setTextColor(enabled ? context.getResources().getColor(
                    R.color.text_color_dark_gray) : context.getResources().getColor(
                    R.color.text_color_light_gray));
            callView.setOnClickListener(new CallPhoneClickListener(this, tel));
        }
    }

    private void loadBusinDetail(String businId)
    {
        // With an empty id neither request is sent and the page stays invisible, because only
        // parseDetailResponse reveals it.
        if (!TextUtils.isEmpty(businId))
        {
            GetBusinDetailRequest request = new GetBusinDetailRequest(businId);
            request.setParser(false);
            getRequestManager().execute(request, new BusinDetailListener(this, context, true));
            Intent intent = getIntent();
            // Reads the same extra that onCreate stored in businId, so when called from onCreate
            // it equals the parameter.
            String uid = intent.getStringExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID");
            GetProductRequest requestP = new GetProductRequest(uid, 0, 0, 0, null, 0, 2);
            getRequestManager().execute(requestP, new ProductListListener(this, context, true));
        }
    }

    /**
     * Entry point for product results through showProducts. The section ends GONE unless
     * hideServices is false and the list is non-empty; a null list gives GONE, while two products
     * show both and set productId to the first one's id.
     */
    private void bindProducts(ArrayList<Product> productList)
    {
        View product_List_Layout = findViewById(R.id.list_product_layout);
        if (hideServices)
        {
            product_List_Layout.setVisibility(View.GONE);
        }

        if (!hideServices)
        {
            LinearListView productListView = (LinearListView) product_List_Layout.findViewById(R.id.list_product_linearlistview);
            if (productList != null && !productList.isEmpty())
            {
                productId = productList.get(0).getPd_id();
                productAdapter = new ProductAdapter(this, productList);
                product_List_Layout.setVisibility(View.VISIBLE);
                productListView.setAdapter(productAdapter);
            }
            else
            {
                product_List_Layout.setVisibility(View.GONE);
            }
            // These two click listeners are attached even when the list is empty and the section
            // hidden.
            View product_detail = findViewById(R.id.productdetail);
            product_detail.setOnClickListener(new ProductMallClickListener(this));
            View product_detail2 = findViewById(R.id.txt_more_product);
            product_detail2.setOnClickListener(new MallSearchClickListener(this));
        }
        else
        {
            product_List_Layout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for null info. Each optional text view is set GONE when its value is empty, so
     * absent fields take no space; the rating bar and score text change only when a Comment object
     * is present.
     */
    private void bindBusinInfo(BusinDetailInfo detailInfo)
    {
        if (detailInfo != null)
        {
            TextView businName = (TextView) findViewById(R.id.txt_name);
            RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingbar);
            TextView rankTxt = (TextView) findViewById(R.id.txt_score);
            TextView serviceTypeTxt = (TextView) findViewById(R.id.txt_server);
            TextView priceTxt = (TextView) findViewById(R.id.txt_price);
            TextView addressTxt = (TextView) findViewById(R.id.txt_addr);
            TextView workTimeTxt = (TextView) findViewById(R.id.txt_shop_hours);
            businName.setText(CarManagerUtils.stringOrEmpty(detailInfo.getB_name()));
            BusinDetailInfo.Comment c = detailInfo.getComment();
            if (c != null)
            {
                ratingBar.setRating(c.getCount_score());
                // Fills busin_score with the service, facility and science scores, in that order,
                // each passed through CarManagerUtils.roundTo with 1.
                rankTxt.setText(String.format(resources.getString(R.string.busin_score), CarManagerUtils.roundTo(1, c.getservice_score()), CarManagerUtils.roundTo(1, c.getFaclit_score()),
                        CarManagerUtils.roundTo(1, c.getScience_score())));
            }
            String serviceRemark = detailInfo.getB_service_remark();
            if (TextUtils.isEmpty(serviceRemark))
            {
                priceTxt.setVisibility(View.GONE);
            }
            else
            {
                priceTxt.setText(serviceRemark);
            }
            String servceType = detailInfo.getB_service_type_str();
            if (TextUtils.isEmpty(servceType))
            {
                serviceTypeTxt.setVisibility(View.GONE);
            }
            else
            {
                serviceTypeTxt.setText(servceType);
            }
            String addteess = detailInfo.getB_address();
            if (TextUtils.isEmpty(addteess))
            {
                addressTxt.setVisibility(View.GONE);
            }
            else
            {
                addressTxt.setText(addteess);
            }
            String time = detailInfo.getB_opentime();
            if (TextUtils.isEmpty(time))
            {
                workTimeTxt.setVisibility(View.GONE);
            }
            else
            {
                workTimeTxt.setText(time);
            }
        }
    }

    private void parseDetailResponse(String response)
    {
        try
        {
            // Uses the google-api-client Jackson 2 factory to map the JSON string onto
            // GetBusinDetailResponse; parse errors that surface as IOException land in the handler
            // below.
            GetBusinDetailResponse businDetailResponse = new JacksonFactory()
                    .createJsonParser(response).parse(GetBusinDetailResponse.class);
            String resultCode = businDetailResponse.getResultcode();
            // "00003": the business no longer exists
            if (resultCode.equals("00003"))
            {
                // Before leaving for FavBusinActivity, the id and a deleted flag are written to
                // prefs. finish() does not end this method, so the binding below still runs if the
                // response also carries detail info.
                prefs.setBusinessId(businId);
                prefs.setDeleted(true);
                ToastUtils.showToast(context, R.string.business_does_not_exist);
                startActivity(new Intent(BusinDetailActivity.this, FavBusinActivity.class));
                finish();
            }
            if (businDetailResponse != null)
            {
                businInfo = businDetailResponse.getBusinDetailInfo();
                if (businInfo != null)
                {
                    // updateFavoriteIcon relies on businInfo assigned just above, and the page is
                    // made visible last so a partly bound layout is never shown.
                    bindBusinHeader(businInfo);
                    bindBusinInfo(businInfo);
                    bindCards(businInfo);
                    bindServices(businInfo);
                    loadReviews(businInfo);
                    bindActions(businInfo);
                    updateFavoriteIcon();
                    contentView.setVisibility(View.VISIBLE);
                }
            }
        }
        catch (IOException e)
        {
            // On a parse failure the stack trace is printed and the page stays invisible.
            e.printStackTrace();
        }
    }

    private void bindCards(BusinDetailInfo detailInfo)
    {
        List<BusinSuplist> suplist = detailInfo.getSuplist();
        View cardLayout = findViewById(R.id.list_cards_layout);
        LinearListView cardsList = (LinearListView) findViewById(R.id.list_cards);
        // The card section is shown only for a non-empty supplier list; null or empty hides it.
        if (suplist != null && !suplist.isEmpty())
        {
            cardLayout.setVisibility(View.VISIBLE);
            cardsList.setAdapter(new SupplistAdapter(this, suplist));
        }
        else
        {
            cardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the services section GONE when hideServices is set, when sourceType is 1002 or 1003,
     * or when the service list is null or empty; otherwise it lists the filtered services. The
     * expand, upgrade and booking controls are wired whenever hideServices is false, even if the
     * list itself is hidden. The full list stays in services for getServices, while the adapter
     * gets only the filtered one.
     */
    private void bindServices(BusinDetailInfo detailInfo)
    {
        servicesLayout = findViewById(R.id.list_busin_detail_services_layout);
        View expandView = findViewById(R.id.txt_more_services);

        if (hideServices)
        {
            servicesLayout.setVisibility(View.GONE);
        }

        if (!hideServices)
        {
            services = detailInfo.getSoulist();
            servicesList = (LinearListView) findViewById(R.id.list_services);
            itemHandView = findViewById(R.id.layout_busin_item_hand);
            orderItemView = findViewById(R.id.layout_item_hand_order);
            orderItemView.setVisibility(View.GONE);

            if (sourceType == 1002
                    || sourceType == 1003)
            {
                servicesLayout.setVisibility(View.GONE);
            }
            if (services != null && !services.isEmpty())
            {
                if (sourceType == 1002
                        || sourceType == 1003)
                {
                    servicesLayout.setVisibility(View.GONE);
                }
                else
                {
                    // Only services of column 102 are listed here
                    List<BusinSoulist> newServices = new ArrayList();
                    for (int i = 0; i < services.size(); i++)
                    {
                        if (services.get(i).getP_lanmu() == 102)
                        {
                            newServices.add(services.get(i));
                        }
                    }
                    // ArrayList.equals compares size and elements in order, so this holds only
                    // when every service is in column 102: [102, 102] hides the more-services
                    // link, while [102, 101] filters to one item and keeps the link.
                    if (newServices.equals(services))
                    {
                        expandView.setVisibility(View.GONE);
                    }
                    // The adapter receives this activity and the filtered list; both adapter and
                    // list view are kept in fields for the accessors below.
                    serviceAdapter = new BusinDetailServiceAdapter2(this, newServices);
                    servicesLayout.setVisibility(View.VISIBLE);
                    servicesList.setAdapter(serviceAdapter);
                }
            }
            else
            {
                servicesLayout.setVisibility(View.GONE);
            }
            expandView.setOnClickListener(new ExpandListClickListener(this, expandView));
            TextView totalPriceTxt = (TextView) findViewById(R.id.txt_total_vip_price);
            View orderBtnTxt = findViewById(R.id.layout_reservation_service);

            // VIP users never see the upgrade price; for others the same text view, filled by
            // updateTotalPrice, gets UpgradeMemberClickListener2.
            if (isVip)
            {
                totalPriceTxt.setVisibility(View.GONE);
            }
            else
            {
                totalPriceTxt.setOnClickListener(new UpgradeMemberClickListener2(this));
            }

            orderBtnTxt.setOnClickListener(new BookOrderClickListener(this, detailInfo));
        }
        else
        {
            servicesLayout.setVisibility(View.GONE);
        }
    }

    private void initLayout()
    {
        setContentView(R.layout.activity_busin_detail);
        contentView = findViewById(R.id.busindetail);
        // The page stays INVISIBLE until parseDetailResponse has bound a detail response.
        contentView.setVisibility(View.INVISIBLE);
    }

    private void loadReviews(BusinDetailInfo businDetailInfo)
    {
        // Uses the business id from the parsed info, not from the intent; ReviewsRequestListener
        // is built with this activity.
        GetBusinReviewRequest request = new GetBusinReviewRequest(businDetailInfo.getB_id(), 0, 2);
        getRequestManager().execute(request, new ReviewsRequestListener(this));
    }

    /**
     * Sums selectedServices through PriceCalculator twice, once with the isVip flag and once
     * through getTotalVipPrice, and shows the first minus the second through vip_upgrade_price.
     * Example: totals 100 and 80 give price_mark with "100" and vip_upgrade_price with "20". When
     * both totals are 0 or below the order bar is hidden; otherwise this method leaves it as it
     * is.
     */
    private void updateTotalPrice()
    {
        float totalPrice = PriceCalculator.getTotalSoulistPrice(selectedServices, isVip);
        float vipTotalPrice = PriceCalculator.getTotalVipPrice(selectedServices);
        TextView totalPriceText = (TextView) findViewById(R.id.txt_total_price);
        TextView vipPriceText = (TextView) findViewById(R.id.txt_total_vip_price);
        totalPriceText.setText(String.format(resources.getString(R.string.price_mark), formatPrice(totalPrice)));
        vipPriceText.setText(String.format(resources.getString(R.string.vip_upgrade_price), formatPrice(totalPrice - vipTotalPrice)));
        if ((totalPrice > 0) || (vipTotalPrice > 0))
        {
        }
        else
        {
            hideOrderBar();
        }
    }

    private void bindActions(BusinDetailInfo info)
    {
        View shareTxt = findViewById(R.id.txt_do_share);
        View correctTxt = findViewById(R.id.txt_do_error_recovery);
        // Share and correction links get listeners holding the parsed info.
        shareTxt.setOnClickListener(new ShareClickListener(this, info));
        correctTxt.setOnClickListener(new CorrectEntryClickListener(this, info));
    }

    private void toggleFavorite()
    {
        // Acts only once both the parsed info and the menu item exist. Logged out, it edits the
        // local store and flips pendingFavorite itself; logged in, it sends a delete or add
        // request depending on businInfo.isFav() and changes no icon or flag here.
        if (businInfo != null && favoriteMenuItem != null)
        {
            // Not logged in: favorites are kept in the local store
            if (!prefs.isLoggedOn())
            {
                if (pendingFavorite)
                {
                    // Local favorites are a comma-joined id list under "businId", plus one entry
                    // per business keyed by user number and business id that holds the detail JSON.
                    String businIds = prefStore.get("businId");
                    // The first id is stored on its own and later ones appended: no list gives
                    // "a", then "a,b". Nothing checks for an id already present; only
                    // pendingFavorite keeps this branch from running twice in a row for one
                    // business.
                    if (businIds == null)
                    {
                        businIds = businInfo.getB_id();
                    }
                    else
                    {
                        businIds = businIds + "," + businInfo.getB_id();
                    }
                    prefStore.put("businId",
                            businIds);
                    // The key is the user number followed directly by the business id, with no
                    // separator; updateFavoriteIcon reads the same key.
                    prefStore.put(prefs.getUserNo() + businInfo.getB_id(),
                            businName);
                    favoriteButton.setImageResource(R.drawable.ic_poi_favorites_already);
                    ToastUtils.showToast(context, R.string.favorites_busin_success);
                    pendingFavorite = false;
                }
                else
                {
                    prefStore.remove(prefs.getUserNo() + businInfo.getB_id());
                    String businIds = prefStore.get("businId");
                    if (businIds != null)
                    {
                        // Rebuilds the id list without this business: "a,b,c" minus b gives "a,c".
                        // If this was the only id, ids stays null and null is what gets stored.
                        String idss[] = businIds.split(",");
                        String ids = null;
                        for (int i = 0; i < idss.length; i++)
                        {
                            if (!idss[i].equals(businInfo.getB_id()))
                            {
                                if (ids == null)
                                {
                                    ids = idss[i];
                                }
                                else
                                {
                                    ids = ids + "," + idss[i];
                                }
                            }
                        }
                        prefStore.put("businId", ids);
                        ToastUtils.showToast(context, R.string.favorites_cancel_success);
                    }
                    // Icon and flag flip even when no id list was stored; the cancel toast appears
                    // only when one was.
                    favoriteButton.setImageResource(R.drawable.ic_poi_favorites_not);
                    pendingFavorite = true;
                }
            }
            else
            {
                if (businInfo.isFav())
                {
                    removeFavorite();
                }
                else
                {
                    addFavorite();
                }
            }
        }
    }

    private void updateFavoriteIcon()
    {
        // Logged out, the icon and pendingFavorite follow whether the per-business entry exists;
        // logged in, the icon follows businInfo.isFav(). If the detail response arrives before
        // onCreateOptionsMenu has run this does nothing, and refreshFavoriteIcon is the public way
        // to run it again.
        if (businInfo != null && favoriteMenuItem != null)
        {
            if (!prefs.isLoggedOn())
            {
                String value = prefStore.get(prefs.getUserNo()
                        + businInfo.getB_id());

                if (value == null)
                {
                    favoriteButton.setImageResource(R.drawable.ic_poi_favorites_not);
                    pendingFavorite = true;
                }
                else
                {
                    favoriteButton.setImageResource(R.drawable.ic_poi_favorites_already);
                    pendingFavorite = false;
                }
            }
            else
            {
                if (businInfo.isFav())
                {
                    favoriteButton.setImageResource(R.drawable.ic_poi_favorites_already);
                }
                else
                {
                    favoriteButton.setImageResource(R.drawable.ic_poi_favorites_not);
                }
            }
        }
    }

    private void addFavorite()
    {
        if (businInfo != null && favoriteMenuItem != null)
        {
            // Sends the business id and name; FavoriteRequestListener is built with this activity.
            UpFavBusinRequest request = new UpFavBusinRequest(businInfo.getB_id(), businInfo.getB_name());
            getRequestManager().execute(request, new FavoriteRequestListener(this));
        }
    }

    private void removeFavorite()
    {
        if (businInfo != null && favoriteMenuItem != null)
        {
            DelFavBusinRequest request = new DelFavBusinRequest(businInfo.getB_id());
            getRequestManager().execute(request, new FavCancelListener(this));
        }
    }

    /**
     * Slides the order bar up from one bar-height below to its place in 250 ms. Before the view
     * has been laid out getHeight() is 0 and the slide covers no distance. The animation only
     * starts on a later frame, so the listener set after startAnimation still receives its
     * callbacks.
     */
    public void showOrderBar()
    {
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation ani = new TranslateAnimation(0, 0, orderItemView.getHeight(), 0);
        ani.setDuration(250);
        set.addAnimation(ani);
        orderItemView.startAnimation(set);
        ani.setFillAfter(true);
        ani.setAnimationListener(new ViewSwitchAnimationListener(this));
    }

    /**
     * Mirror of showOrderBar: slides the bar from its place down by its own height in 250 ms, with
     * DetailAnimationListener instead.
     */
    public void hideOrderBar()
    {
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation ani = new TranslateAnimation(0, 0, 0, orderItemView.getHeight());
        ani.setDuration(250);
        set.addAnimation(ani);
        orderItemView.startAnimation(set);
        ani.setFillAfter(true);
        ani.setAnimationListener(new DetailAnimationListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 is handled: isVip is recomputed from prefs, and if the user is
        // now VIP the upgrade text is hidden and the service adapter told to redraw. If the user
        // is still not VIP nothing on screen changes.
        switch (requestCode)
        {
            case 10001:
                isVip = prefs.getVipType() > 0;
                if (isVip)
                {
                    TextView totalPriceTxt = (TextView) findViewById(R.id.txt_total_vip_price);
                    totalPriceTxt.setVisibility(View.GONE);
                    serviceAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The flags are read before initLayout and loadBusinDetail because the bind methods later
        // check isVip, sourceType and hideServices.
        if (prefs.getVipType() > 0)
        {
            isVip = true;
        }
        prefStore = CacheHelper2.getInstance(context);
        businId = getIntent().getStringExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID");
        sourceType = prefs.getBusinessSearchType();
        hideServices = getIntent().getBooleanExtra("isNotShowService", false);
        initLayout();
        loadBusinDetail(businId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getSupportMenuInflater().inflate(R.menu.menu_busin_detail, menu);
        // A custom image button replaces the item's view, so taps on it go to
        // DetailFooterClickListener rather than straight to onOptionsItemSelected. Padding is 15
        // raw pixels, not dp.
        favoriteButton = new ImageButton(this, null, R.style.Widget_Sherlock_ActionButton_Overflow);
        favoriteMenuItem = menu.findItem(R.id.menu_favorites);
        favoriteButton.setScaleType(ImageView.ScaleType.CENTER);
        favoriteButton.setPadding(15, 15, 15, 15);
        favoriteButton.setOnClickListener(new DetailFooterClickListener(this));
        // The action view goes on item 0 while favoriteMenuItem is found by id; the two are the
        // same item only when the favourites entry comes first in menu_busin_detail.
        menu.getItem(0).setActionView(favoriteButton);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean ret;
        switch (item.getItemId())
        {
            // onFavoriteClicked also lands here, passing the stored favourites item.
            case R.id.menu_favorites:
                toggleFavorite();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    // Accessors for the helper classes of this screen (listeners and adapters).

    public static android.content.Context getContext(BusinDetailActivity activity)
    {
        // context and resources are fields inherited from the base activity.
        return activity.context;
    }

    public static android.content.res.Resources getAppResources(BusinDetailActivity activity)
    {
        return activity.resources;
    }

    public static ArrayList<BusinSoulist> getSelectedServices(BusinDetailActivity activity)
    {
        // Returns the list itself, not a copy, so changes made through it are what
        // updateTotalPrice sums next time.
        return activity.selectedServices;
    }

    public static String getFormattedPrice(BusinDetailActivity activity, float price)
    {
        return activity.formatPrice(price);
    }

    public static boolean isVipUser(BusinDetailActivity activity)
    {
        return activity.isVip;
    }

    public static void refreshTotalPrice(BusinDetailActivity activity)
    {
        // Recomputes both totals and may hide the order bar; see updateTotalPrice.
        activity.updateTotalPrice();
    }

    /** The raw detail response, also kept as the local favourite entry. */
    public static void setBusinName(BusinDetailActivity activity, String detailJson)
    {
        // Only held in memory here; toggleFavorite is what writes it to the local store.
        activity.businName = detailJson;
    }

    public static String getBusinName(BusinDetailActivity activity)
    {
        return activity.businName;
    }

    public static void parseDetail(BusinDetailActivity activity, String response)
    {
        // Entry point for the raw detail response; it parses, binds and reveals the page.
        activity.parseDetailResponse(response);
    }

    public static void showProducts(BusinDetailActivity activity, ArrayList<Product> products)
    {
        activity.bindProducts(products);
    }

    public static BusinDetailInfo getBusinInfo(BusinDetailActivity activity)
    {
        return activity.businInfo;
    }

    public static void refreshFavoriteIcon(BusinDetailActivity activity)
    {
        activity.updateFavoriteIcon();
    }

    public static String getBusinId(BusinDetailActivity activity)
    {
        return activity.businId;
    }

    public static int getProductId(BusinDetailActivity activity)
    {
        return activity.productId;
    }

    public static ArrayList<BusinSoulist> getServices(BusinDetailActivity activity)
    {
        return activity.services;
    }

    public static LinearListView getServicesList(BusinDetailActivity activity)
    {
        return activity.servicesList;
    }

    public static BusinDetailServiceAdapter2 getServiceAdapter(BusinDetailActivity activity)
    {
        return activity.serviceAdapter;
    }

    public static void setServiceAdapter(BusinDetailActivity activity, BusinDetailServiceAdapter2 adapter)
    {
        // Only replaces the field; servicesList keeps whatever adapter was last set on it.
        activity.serviceAdapter = adapter;
    }

    public static View getOrderItemView(BusinDetailActivity activity)
    {
        return activity.orderItemView;
    }

    public static View getItemHandView(BusinDetailActivity activity)
    {
        return activity.itemHandView;
    }

    /** The last location fix; null until one is known. */
    public static com.welnelio.carmanager.MyLocationInfo getLastLocation(BusinDetailActivity activity)
    {
        return activity.lastLocation;
    }

    /** Runs the favourite action of the action-bar star. */
    public static void onFavoriteClicked(BusinDetailActivity activity)
    {
        // Reuses onOptionsItemSelected so the button and the menu share one favourite path; the
        // stored item was found by the menu_favorites id, so toggleFavorite runs.
        activity.onOptionsItemSelected(activity.favoriteMenuItem);
    }
}

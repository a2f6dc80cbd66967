/*
 * Handles the home-page response for orders and coupons. Without JSON it only loads city info.
 * With JSON it parses the text, counts changes in coupons and orders against the copy cached under
 * the user number, and passes the counts and parsed data to showHomePageData. It then stores the
 * new JSON as the cache. Parse errors are printed and swallowed.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.UserOrder;
import com.welnelio.carmanager.http.reqresp.HomePageResponse;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.JsonParser;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class OrderRequestListener extends DialogRequestListener
{
   final MainActivity activity;

   public OrderRequestListener(final MainActivity activity, final Context context)
   {
      super(context, false);
      this.activity = activity;
   }// -- OrderRequestListener()

   @Override
   public void onRequestSuccess(final BaseResponse2 response)
   {
      handleOrderResponse((HomePageResponse) response);
   }

   public void handleOrderResponse(final HomePageResponse respone)
   {
      // 分析返回的json
      final String jsonText = respone.getResultStr();

      // A null result string means only city info is loaded. Nothing is parsed, counted or cached.
      if (jsonText == null) {
         activity.loadCityInfo(respone.getmCityClientInfo());
      }
      else {
         // The lists start out empty, so if parsing throws, the comparisons below still receive
         // non-null lists.
         List couponsList = new ArrayList();
         List<UserOrder> prodOrderList = new ArrayList<UserOrder>();
         List<UserOrder> servOrderList = new ArrayList<UserOrder>();

         final JsonFactory factory = new JacksonFactory();
         HomePageResponse homeRes = null;
         try {
            final JsonParser createJsonParser = factory.createJsonParser(jsonText);
            homeRes = createJsonParser.parse(HomePageResponse.class);
            // If parsing yields null, the method returns without updating the page or the cache.
            if (homeRes == null) {
               return;
            }

            prodOrderList = homeRes.getmGetAllOrder().getmProductOrdersList();
            servOrderList = homeRes.getmGetAllOrder().getmServiceOrdersList();

            couponsList = homeRes.getmCoupons();
         }
         catch (final IOException e) {
            e.printStackTrace();
         }

         int couponsCount = 0;
         int ordersCount = 0;
         // The cache is keyed by user number, separate from the city-keyed campaign cache.
         final String cachedJson = activity.appHelper.get(activity.prefs.getUserNo());
         // 判断首页数据是否有变化
         if (cachedJson != null) {
            try {
               final JsonParser cacheParser = new JacksonFactory().createJsonParser(cachedJson);

               final HomePageResponse cachedResp =
                  cacheParser.parse(HomePageResponse.class);

               // 与缓存中卡券比较，统计新增未使用的卡券
               couponsCount =
                  CarManagerUtils
                     .countUnusedTicketDiff(cachedResp.getmCoupons(), couponsList);

               final List<UserOrder> servOrderCached =
                  cachedResp.getmGetAllOrder().getmServiceOrdersList();
               final List<UserOrder> prodOrderCached =
                  cachedResp.getmGetAllOrder().getmProductOrdersList();

               // 与缓存中服务订单比较，统计数据的增量。
               ordersCount =
                  CarManagerUtils.countOrderDiff(servOrderCached, servOrderList);

               // 与缓存中商品订单比较，统计数据的增量。
               ordersCount +=
                  CarManagerUtils.countOrderDiff(prodOrderCached, prodOrderList);

            }
            catch (final IOException e) {
               e.printStackTrace();
            }

         }
         else {
            // With no cached copy, only service orders are counted. Product orders do not add to
            // ordersCount in this branch.
            couponsCount = CarManagerUtils.countUnusedTicketDiff(null, couponsList);

            ordersCount = CarManagerUtils.countOrderDiff(null, servOrderList);
         }

         // homeRes may be null here if parsing threw, and it is passed on unchanged.
         activity.showHomePageData(couponsCount, ordersCount, homeRes);

         // 保存到文件-缓存
         activity.appHelper.put(activity.prefs.getUserNo(), jsonText);
      }

   }
}

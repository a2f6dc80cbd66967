/*
 * Handles a home-page response by parsing its raw JSON text into a HomePageResponse. It compares
 * the parsed campaign list with the one cached for the current city in activity.appHelper, and it
 * flags the activity button when the comparison count is positive. It then stores the new JSON as
 * that city's cache entry. onRequestSuccess only casts and delegates, and an IOException is
 * printed and swallowed.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.text.TextUtils;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.HomePageResponse;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.JsonParser;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class CampaignRequestListener extends DialogRequestListener
{
   final MainActivity activity;

   public CampaignRequestListener(final MainActivity activity, final Context context)
   {
      super(context, false);
      this.activity = activity;
   }// -- CampaignRequestListener()

   public void handleCampaignResponse(final HomePageResponse respone)
   {
      // The base success handling runs first, so it still happens when the JSON is null or fails
      // to parse.
      super.onRequestSuccess(respone);

      // 分析返回的json
      final String jsonText = respone.getResultStr();
      // A null result string skips parsing, flagging and the cache write altogether.
      if (jsonText != null) {
         final List<Object> campaignIds = new ArrayList<Object>();
         final JsonFactory factory = new JacksonFactory();
         HomePageResponse homeRes = null;
         try {
            final JsonParser createJsonParser = factory.createJsonParser(jsonText);
            homeRes = createJsonParser.parse(HomePageResponse.class);

            if (homeRes != null) {
               final List campaignList = homeRes.getmCampaignInfolist();
               if (campaignList != null && campaignList.size() != 0) {
                  List cachedCampaignList;
                  int campaignCount;
                  // The cache key is the current city's full code, so each city keeps its own
                  // last-seen campaign JSON.
                  final String cachedJson =
                     activity.appHelper
                        .get(MainActivity.currentConfiguration.getCityFullCode());
                  // isEmpty is true for both null and "". In that case there is no earlier copy,
                  // and the new list is compared against null.
                  if (!TextUtils.isEmpty(cachedJson)) {
                     // If the cached text fails to parse, the IOException jumps to the catch
                     // block, and the new JSON is not stored.
                     cachedCampaignList =
                        new JacksonFactory()
                           .createJsonParser(cachedJson)
                           .parse(HomePageResponse.class)
                           .getmCampaignInfolist();
                     campaignCount =
                        CarManagerUtils
                           .countCampaignDiff(cachedCampaignList, campaignList);
                  }
                  else {
                     campaignCount = CarManagerUtils.countCampaignDiff(null, campaignList);
                  }

                  // The flag is only ever set to 1 here and is never cleared by this class.
                  if (campaignCount > 0) {
                     activity.activityButton.setIsshow(1);
                  }

                  // The cache is written only when the new campaign list is non-empty. A missing
                  // or empty list leaves the older cached JSON in place.
                  activity.appHelper
                     .put(MainActivity.currentConfiguration.getCityFullCode(),
                        jsonText);
               }
            }
         }
         catch (final IOException e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public void onRequestSuccess(final BaseResponse2 response)
   {
      // The cast assumes the request produced a HomePageResponse; any other type throws
      // ClassCastException.
      handleCampaignResponse((HomePageResponse) response);
   }
}

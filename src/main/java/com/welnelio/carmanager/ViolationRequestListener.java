/*
 * Handles a violation query for one city code. A success adds the returned record count to the
 * activity's running violationCount and replaces the stored violations for that city. It also
 * stamps the last query time, saves the running total for the city and shows the total with 违章
 * appended.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.ViolationItem;
import com.welnelio.carmanager.http.reqresp.GetCarViolationsRespone;

import java.util.List;

class ViolationRequestListener extends DialogRequestListener
{
   final MainActivity activity;
   private int cityCode;

   public ViolationRequestListener(final MainActivity activity, final int code)
   {
      super(activity.context, false);
      this.activity = activity;
      this.cityCode = code;
   }// -- ViolationRequestListener()

   public void handleViolationResponse(final GetCarViolationsRespone respone)
   {
      if (respone.isSuccess()) {
         final List<ViolationItem> recodes = respone.getInfo().getRecodes();
         if (recodes != null && recodes.size() > 0) {
            // The count accumulates across calls. For example, 3 records for one city and then 2
            // for another give 5.
            activity.violationCount += recodes.size();
            // Clearing before saving leaves only the latest response stored for this city.
            CarViolationsStore.clearViolations(activity.context, cityCode);
            CarViolationsStore.saveViolation(activity.context, cityCode,
               respone.getInfo());
            activity.prefs.setLastTime(cityCode,
               System.currentTimeMillis());
         }
         // The saved city count is the running total, not this city's own record count. It is also
         // saved when there are no records.
         activity.prefs.setCityCount(cityCode,
            activity.violationCount);
         activity.weizhangCountText.setText(new StringBuilder(String
            .valueOf(activity.violationCount)).append("违章").toString());
      }
      else {
         // On a failed response nothing is stored, and the text ends up as the unchanged running
         // total followed by 违章.
         activity.weizhangCountText.setText("0违章");
         activity.weizhangCountText.setText(new StringBuilder(String
            .valueOf(activity.violationCount)).append("违章").toString());
      }

      // Base success handling runs last, after the stores and the text update.
      super.onRequestSuccess(respone);
   }// -- handleViolationResponse()

   @Override
   public void onRequestFailure(final RequestError error)
   {
      super.onRequestFailure(error);
   }// -- onRequestFailure()

   @Override
   public void onRequestSuccess(final BaseResponse2 response)
   {
      handleViolationResponse((GetCarViolationsRespone) response);
   }
}

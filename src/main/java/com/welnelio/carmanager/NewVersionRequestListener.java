/*
 * Handles the version-check response. Base success handling always runs first. A successful
 * response that carries info records the check time in prefs, and when the count is exactly 1 it
 * shows a confirm dialog with the update text and the download and cancel listeners.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.NewVerInfo;
import com.welnelio.carmanager.http.reqresp.GetNewVerRespone;

final class NewVersionRequestListener extends DialogRequestListener
{
   final MainActivity activity;

   public NewVersionRequestListener(final MainActivity activity, final Context context)
   {
      super(context, false);
      this.activity = activity;
   }// -- NewVersionRequestListener()

   public void handleNewVersionResponse(final GetNewVerRespone respone)
   {
      super.onRequestSuccess(respone);

      // For a null or failed response, nothing more happens, and the check time is not updated.
      if (respone == null || !respone.isSuccess()) {
         return;
      }

      final NewVerInfo info = respone.getInfo();
      if (info != null) {
         // The check time is stored whenever info is present, even when a count other than 1 means
         // no dialog is shown.
         activity.prefs.setAppUpdateCheckTime(System.currentTimeMillis());
         if (respone.getCount() == 1) {
            CustomAlertDialog.create(activity).setMessage("发现新版本，是否下载安装")
               .setSubMessage(CarManagerUtils.stringOrEmpty(info.getUpcontent()))
               .setPositiveButton(new NewVersionDownloadListener(this, info))
               .setNegativeButton(new NewVersionCancelListener(this)).show();
         }
      }
   }

   @Override
   public void onRequestSuccess(final BaseResponse2 response)
   {
      // The cast assumes a GetNewVerRespone; any other response type throws ClassCastException.
      handleNewVersionResponse((GetNewVerRespone) response);
   }
}

/*
 * Positive-button listener for the new-version dialog. It holds the NewVerInfo captured when the
 * dialog was built.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.http.model.NewVerInfo;

class NewVersionDownloadListener implements DialogInterface.OnClickListener
{
   final NewVersionRequestListener holder;
   private final NewVerInfo info;

   NewVersionDownloadListener(final NewVersionRequestListener holder, final NewVerInfo info)
   {
      this.holder = holder;
      this.info = info;
   }// -- NewVersionDownloadListener()

   @Override
   public void onClick(final DialogInterface dialog, final int which)
   {

      // Starts the APK download with the app object of the activity, reached through the holder,
      // together with this info's download URL and version.
      ApkDownloader.downloadApk(holder.activity.app, info.getSofturl(), info.getVersion());
   }

}

/*
 * On any message, whatever its content, queues dismissal of the activity's progress dialog when
 * one exists, then reloads the home page.
 */
package com.welnelio.carmanager;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler
{
   final MainActivity activity;

   DismissHandler(final MainActivity activity)
   {
      this.activity = activity;
   }// -- DismissHandler()

   @Override
   public void handleMessage(final Message msg)
   {
      super.handleMessage(msg);
      if (activity.progressDialog != null) {
         activity.runOnUiThread(new DismissDialogTask(this));
      }

      // The home page is reloaded even when there is no progress dialog to dismiss.
      activity.loadHomePage();
   }
}

/*
 * Dismisses the main activity's progress dialog. DismissHandler posts it through runOnUiThread, so
 * the dismissal runs on the UI thread.
 */
package com.welnelio.carmanager;

class DismissDialogTask implements Runnable
{
   final DismissHandler holder;

   DismissDialogTask(final DismissHandler holder)
   {
      this.holder = holder;
   }// -- DismissDialogTask()

   @Override
   public void run()
   {
      holder.activity.progressDialog.dismiss();
   }
}

/*
 * Negative-button listener for the new-version dialog. Its onClick does nothing, so declining
 * takes no extra action, and the holder field is never read.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

class NewVersionCancelListener implements DialogInterface.OnClickListener
{
   final NewVersionRequestListener holder;

   NewVersionCancelListener(final NewVersionRequestListener holder)
   {
      this.holder = holder;
   }// -- NewVersionCancelListener()

   @Override
   public void onClick(final DialogInterface dialog, final int which)
   {

   }

}

/*
 * Dialog button listener whose onClick does nothing. A button given this listener triggers no
 * action of its own.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener
{
   final MainActivity activity;

   EmptyDialogClickListener(final MainActivity activity)
   {
      this.activity = activity;
   }// -- EmptyDialogClickListener()

   @Override
   public void onClick(final DialogInterface dialog, final int which)
   {

   }// -- onClick()
}

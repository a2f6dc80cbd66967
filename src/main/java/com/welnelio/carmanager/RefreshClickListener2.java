/*
 * Each click calls the main activity's openUserMenu. The clicked view is not used.
 */
package com.welnelio.carmanager;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener
{
   final MainActivity activity;

   RefreshClickListener2(final MainActivity activity)
   {
      this.activity = activity;
   }// -- RefreshClickListener2()

   @Override
   public void onClick(final View v)
   {
      activity.openUserMenu();
   }// -- onClick()
}// -- class RefreshClickListener2

/*
 * On click, opens ChooseCityActivity with the boolean extra "isFromFragment" set to true.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.car.ChooseCityActivity;

class ChooseCityClickListener implements View.OnClickListener
{
   final MainActivity activity;

   ChooseCityClickListener(final MainActivity activity)
   {
      this.activity = activity;
   }// -- ChooseCityClickListener()

   @Override
   public void onClick(final View arg0)
   {
      final Intent intent = new Intent(activity, ChooseCityActivity.class);
      intent.putExtra("isFromFragment", true);
      // Started for a result with request code 0, so the chosen value returns through the main
      // activity's result callback under that code.
      activity.startActivityForResult(intent, 0);

   }// -- onClick()
}// -- class ChooseCityClickListener

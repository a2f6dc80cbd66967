/*
 * On any click, starts CarportActivity from the main activity. The clicked view is not used.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.car.CarportActivity;

class CarportClickListener implements View.OnClickListener
{
   final MainActivity activity;

   CarportClickListener(final MainActivity activity)
   {
      this.activity = activity;
   }// -- CarportClickListener()

   @Override
   public void onClick(final View v)
   {
      activity.startActivity(new Intent(activity, CarportActivity.class));
   }// -- onClick()
}

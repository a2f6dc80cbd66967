/*
 * Routes one click on the main screen to the coupon list, the campaign screen or the order list,
 * choosing by flags on the shared MainActivity; each route marks its button pressed, logs an event
 * and starts the screen.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.orders.OrderListActivity;
import com.welnelio.carmanager.search.busin.CouponListActivity;

class ServiceEntryClickListener implements View.OnClickListener
{
   /**
    * Used by reference: onClick reads the activity's flags live at click time and changes its
    * buttons, so no state is copied here.
    */
   final MainActivity activity;

   ServiceEntryClickListener(final MainActivity activity)
   {
      this.activity = activity;
   }// -- ServiceEntryClickListener()

   @Override
   public void onClick(final View v)
   {
      // The flags are tested in this order and the first false one decides; when all three are
      // true the click does nothing.
      if (!activity.isReady) {
         activity.ticketButton.setImageBackGround(R.drawable.poi_main_top_down);
         EventLogger.logEvent(activity.context, "couponHome");
         final Intent intent = new Intent(activity, CouponListActivity.class);
         activity.startActivity(intent);
      }
      else if (!activity.isLocating) {
         activity.activityButton.setImageBackGround(R.drawable.poi_main_left_down);
         EventLogger.logEvent(activity.context, "campiagnHome");
         final Intent intent = new Intent(activity, ClientCampaignActivity.class);
         activity.startActivity(intent);
         activity.activityButton.setIsshow(0);
      }
      else if (!activity.isFirstLoad) {
         activity.ordersButton.setImageBackGround(R.drawable.poi_main_right_down);
         EventLogger.logEvent(activity.context, "ordersHome");
         final Intent intent = new Intent(activity, OrderListActivity.class);
         // Only the order list receives this extra.
         intent.putExtra("isclick", true);
         activity.startActivity(intent);
         activity.ordersButton.setIsshow(0);
      }
   }// -- onClick()
}// -- class ServiceEntryClickListener

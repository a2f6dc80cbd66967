/*
 * On click, logs the "hotlineHome" event and shows the hotline dialog. These are the same two
 * calls HotlineDelayTask makes after starting its swing animation.
 */
package com.welnelio.carmanager;

import android.view.View;

class HotlineClickListener2 implements View.OnClickListener
{
   final MainActivity activity;

   HotlineClickListener2(final MainActivity activity)
   {
      this.activity = activity;
   }// -- HotlineClickListener2()

   @Override
   public void onClick(final View arg0)
   {
      EventLogger.logEvent(activity.context, "hotlineHome");
      HotlineDialogFragment2.show8(activity);
   }// -- onClick()
}// -- class HotlineClickListener2

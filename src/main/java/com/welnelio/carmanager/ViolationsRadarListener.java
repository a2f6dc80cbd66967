/*
 * Animation listener for the end of the radar animation. It clears the animations on the car image
 * and the radar cursor, hides the cursor and opens ViolationsRadarActivity.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.welnelio.carmanager.car.violation.ViolationsRadarActivity;

class ViolationsRadarListener implements Animation.AnimationListener
{
   final MainActivity activity;

   ViolationsRadarListener(final MainActivity activity)
   {
      this.activity = activity;
   }// -- ViolationsRadarListener()

   @Override
   public void onAnimationEnd(final Animation animation)
   {
      activity.carImage.clearAnimation();
      activity.radarCursor.clearAnimation();
      // INVISIBLE keeps the cursor's layout space. RotateEndListener sets it VISIBLE again when
      // its animation ends.
      activity.radarCursor.setVisibility(View.INVISIBLE);
      final Intent intent = new Intent(activity.context, ViolationsRadarActivity.class);
      activity.startActivity(intent);
   }// -- onAnimationEnd()

   @Override
   public void onAnimationRepeat(final Animation animation)
   {
   }// -- onAnimationRepeat()

   @Override
   public void onAnimationStart(final Animation animation)
   {
   }// -- onAnimationStart()
}

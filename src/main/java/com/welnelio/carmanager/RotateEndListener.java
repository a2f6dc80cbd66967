/*
 * Animation listener that reacts to the end of the animation it is attached to. At that point it
 * makes radarCursor visible and starts on it the RotateAnimation passed to the constructor.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

class RotateEndListener implements Animation.AnimationListener
{
   final MainActivity activity;
   private final RotateAnimation animation;

   RotateEndListener(final MainActivity activity, final RotateAnimation animation)
   {
      this.activity = activity;
      this.animation = animation;
   }// -- RotateEndListener()

   @Override
   public void onAnimationEnd(final Animation animation)
   {
      activity.radarCursor.setVisibility(View.VISIBLE);
      // This uses the stored field, not the parameter. The parameter is the animation that just
      // ended.
      activity.radarCursor.startAnimation(this.animation);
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

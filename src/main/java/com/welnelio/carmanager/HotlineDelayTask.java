/*
 * Runnable that swings the activity's centre icon for 1000 ms, logs "hotlineHome" and shows the
 * hotline dialog. It reaches the activity through the ShakeSensorListener that created it.
 */
package com.welnelio.carmanager;

class HotlineDelayTask implements Runnable
{
   final ShakeSensorListener holder;

   HotlineDelayTask(final ShakeSensorListener holder)
   {
      this.holder = holder;
   }// -- HotlineDelayTask()

   @Override
   public void run()
   {
      AnimationHelper.with(AnimationType.Swing)//
         .duration(1000L)//
         .playOn(holder.activity.centerIcon);

      EventLogger.logEvent(holder.activity.context, "hotlineHome");

      HotlineDialogFragment2.show8(holder.activity);
   }
}// -- HotlineDelayTask()

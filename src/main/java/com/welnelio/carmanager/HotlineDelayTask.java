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

      EventLogger.onEvent(holder.activity.context, "hotlineHome");

      ServiceHotlineHelper.showHotline(holder.activity);
   }
}// -- HotlineDelayTask()

/*
 * Runnable that sets the main activity's backPressCount back to 0. It holds no state besides the
 * activity reference.
 */
package com.welnelio.carmanager;

class ResetCounterTask implements Runnable
{
   final MainActivity activity;

   ResetCounterTask(final MainActivity activity)
   {
      this.activity = activity;
   }// -- ResetCounterTask()

   @Override
   public void run()
   {
      activity.backPressCount = 0;
   }// -- run()
}

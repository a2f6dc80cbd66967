/*
 * On a touch-down, reads the pixel under the finger from three bitmaps held by the activity. It
 * sets isFirstLoad, isLocating and isReady true where the pixel is 0, meaning fully transparent,
 * and false otherwise. For example, a touch at (10, 20) over a transparent pixel of rightBitmap
 * sets isFirstLoad to true.
 */
package com.welnelio.carmanager;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class MapTouchListener implements View.OnTouchListener
{
   final MainActivity activity;
   private final FrameLayout layout;

   MapTouchListener(final MainActivity activity, final FrameLayout layout)
   {
      this.activity = activity;
      this.layout = layout;
   }// -- MapTouchListener()

   @Override
   public boolean onTouch(final View v, final MotionEvent event)
   {
      final int action = event.getAction();
      final int x = (int) event.getX();
      final int y = (int) event.getY();
      switch (action) {
      case MotionEvent.ACTION_DOWN:
         // If any of the three bitmaps is missing, the down event is consumed by returning true,
         // and every flag keeps its old value.
         if (activity.rightBitmap == null || activity.leftBitmap == null
            || activity.topBitmap == null) {
            return true;
         }
         // The bounds check uses the layout's size, not the bitmaps' size. getPixel throws
         // IllegalArgumentException outside a bitmap, so each bitmap must be at least as large as
         // the layout.
         if (x >= 0 & y >= 0 & x < layout.getWidth() & y < layout.getHeight()) {
            if (activity.rightBitmap.getPixel(x, y) == 0) {
               activity.isFirstLoad = true;
            }
            else {
               activity.isFirstLoad = false;
            }

            if (activity.leftBitmap.getPixel(x, y) == 0) {
               activity.isLocating = true;
            }
            else {
               activity.isLocating = false;
            }

            if (activity.topBitmap.getPixel(x, y) == 0) {
               activity.isReady = true;
            }
            else {
               activity.isReady = false;
            }
         }
         break;
      }
      // All other actions, and every down event that reaches this point, return false, so the
      // view's normal touch handling still runs.
      return false;
   }// -- onTouch()
}

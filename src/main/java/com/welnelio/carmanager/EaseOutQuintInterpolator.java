/*
 * Maps animation progress through 1 + (input - 1)^5, so 0.5 becomes 0.96875, with 0 and 1
 * unchanged.
 */
package com.welnelio.carmanager;

import android.view.animation.Interpolator;

public class EaseOutQuintInterpolator
  implements Interpolator
{
  @Override
  public float getInterpolation(float input)
  {
    float f = input - 1.0F;
    return 1.0F + f * (f * (f * (f * f)));
  }
}

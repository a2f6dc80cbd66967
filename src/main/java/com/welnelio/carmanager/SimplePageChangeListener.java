/*
 * Gives empty implementations of the page callbacks so subclasses override only the ones they
 * need; onPageSelected is added here, not in the interface.
 */
package com.welnelio.carmanager;

public class SimplePageChangeListener
  implements PageChangeListener
{
  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  public void onPageSelected(int position)
  {
  }
}

/*
 * Contract for a test that accepts or rejects an ActionBarSherlock Menu.
 */
package com.welnelio.carmanager;

import com.actionbarsherlock.view.Menu;

/**
 * 抽象对象的过滤器。
 */
public interface ItemFilter3 {

    boolean accept(Menu item);

}

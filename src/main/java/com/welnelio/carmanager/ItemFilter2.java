/*
 * Predicate deciding whether an ActionBarSherlock menu item is accepted.
 */
package com.welnelio.carmanager;

import com.actionbarsherlock.view.MenuItem;

public interface ItemFilter2 {

	public boolean accept(MenuItem item);
}

package com.welnelio.carmanager;

/**
 * Filter over options menu items.
 */
public interface ItemFilter2 {

	public boolean accept(OptionsMenuItem item);
}

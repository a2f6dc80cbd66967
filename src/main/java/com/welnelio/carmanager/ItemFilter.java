/*
 * Predicate over OrderItem: accept returns true for each item an implementation keeps.
 */
package com.welnelio.carmanager;

public interface ItemFilter {
	public boolean accept(OrderItem item);
}

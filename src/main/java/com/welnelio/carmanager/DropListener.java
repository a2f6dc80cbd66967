package com.welnelio.carmanager;

/**
 * Told where a dragged row of a DragSortListView was dropped (adapter positions); the listener
 * reorders the data itself.
 */
public interface DropListener {
	/**
	 * from equal to to means the row was dropped back in its own place.
	 */
	void onDrop(int from, int to);
}

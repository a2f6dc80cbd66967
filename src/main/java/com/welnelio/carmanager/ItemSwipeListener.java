package com.welnelio.carmanager;

/**
 * Called with the item of a row that was tapped.
 */
public interface ItemSwipeListener<T> {
    void onItemClick(T item);
}

package com.welnelio.carmanager;

/**
 * Called with the item of a row that was swiped.
 */
public interface ItemSwipeListener<T> {
    void onSwipe(T item);
}

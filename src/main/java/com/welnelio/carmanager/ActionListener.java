/*
 * Declares a single-method listener whose onAction() takes no arguments and returns nothing.
 */
package com.welnelio.carmanager;

public interface ActionListener {
    public void onAction();
}

/*
 * Declares a no-argument handler invoked through handle().
 */
package com.welnelio.carmanager;

public interface EventHandler {
    public void handle();
}

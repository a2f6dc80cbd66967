/*
 * Exposes a single compile-time int identifier for other code to reference.
 */
package com.welnelio.carmanager;

public final class BestPayClientRes {
    public static final int bestpayclientlite=0x7f050000;
}

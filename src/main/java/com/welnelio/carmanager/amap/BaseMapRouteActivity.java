/*
 * Adds nothing to BaseMapActivity; it only gives subclasses a separate abstract parent type.
 */
package com.welnelio.carmanager.amap;

public abstract class BaseMapRouteActivity extends BaseMapActivity {
}

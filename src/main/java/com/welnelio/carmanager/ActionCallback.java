/*
 * Declares a no-argument callback that implementers run through call().
 */
package com.welnelio.carmanager;

public interface ActionCallback {
	void call();
}

package com.welnelio.carmanager;

/**
 * Single-method callback through which a CallbackResult is handed to the listener.
 */
public interface ResultCallback2 {
    void onResult(CallbackResult result);
}

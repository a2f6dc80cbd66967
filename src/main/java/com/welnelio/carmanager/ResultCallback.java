package com.welnelio.carmanager;

/**
 * Receives the outcome of an operation as a CallbackResult.
 */
public interface ResultCallback {
    /**
     * @param result
     *            stores result data.
     */
    void onResult(CallbackResult result);
}

package com.welnelio.carmanager;

import android.content.Intent;

/**
 * Receives an Intent carrying result data; implementers decide what to read from it.
 */
public interface IntentCallback {
    /**
     * @param data
     *            stores result data.
     */
    void handleIntent(Intent data);
}

package com.welnelio.carmanager;

/**
 * The outcome handed to a ResultCallback.
 */
public class CallbackResult {
}

/*
 * Holds its host through a weak reference so queued messages don't keep the host alive; get
 * returns null once the host is collected.
 */
package com.welnelio.carmanager;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
  private WeakReference<T> ref;

  public WeakHandler(Looper looper, T host) {
    super(looper);
    ref = new WeakReference<T>(host);
  }

  public WeakHandler(T host) {
    ref = new WeakReference<T>(host);
  }

  public T get() {
    return ref.get();
  }
}

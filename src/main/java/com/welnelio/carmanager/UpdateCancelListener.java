/*
 * Negative-button handler for the update prompt built by VersionCheckListener; its click method
 * has an empty body.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
  final VersionCheckListener listener;

  UpdateCancelListener(VersionCheckListener checkListener) {
    this.listener = checkListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }

}

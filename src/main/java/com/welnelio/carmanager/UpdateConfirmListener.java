/*
 * Positive-button handler for the update prompt built by VersionCheckListener. On click it passes
 * the new version's download URL and version to ApkDownloader, using the SetActivity context
 * reached through that listener. The button index is ignored.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.http.model.NewVerInfo;
import com.welnelio.carmanager.slidingmenu.SetActivity;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
  final VersionCheckListener listener;
  private final NewVerInfo info;

  UpdateConfirmListener(VersionCheckListener checkListener,
      NewVerInfo newVerInfo) {
    this.listener = checkListener;
    this.info = newVerInfo;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ApkDownloader.downloadApk(SetActivity.getActivityContext(listener.activity), 
        info.getSofturl(), info.getVersion());
  }

}

/*
 * Handles the reply to a new-version check started from SetActivity. A successful reply with info
 * and a count of 1 opens a CustomAlertDialog with the update notes, whose positive button
 * downloads through UpdateConfirmListener. Other replies toast nonew_version, while a cancel or a
 * request failure toasts filed_update. A successful reply with no info shows nothing.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.DialogInterface;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.NewVerInfo;
import com.welnelio.carmanager.http.reqresp.GetNewVerRespone;
import com.welnelio.carmanager.slidingmenu.SetActivity;

public final class VersionCheckListener extends DialogRequestListener {
  final SetActivity activity;

  public VersionCheckListener(SetActivity mSetActivity, Context context,
      boolean cancelByUser, String cancelMessage) {
    super(context, cancelByUser, cancelMessage);
    this.activity = mSetActivity;
  }

  public void handleVersionResponse(GetNewVerRespone result) {
    // Base success handling runs first; if isCanceled is then set, no feedback is shown at all.
    super.onRequestSuccess(result);
    if (isCanceled) {
      return;
    }
    if (result == null || !result.isSuccess()) {
      ToastUtils.showToast(SetActivity.getAppContext(activity),
          R.string.nonew_version);
      return;
    }
    if (result.getInfo() != null) {
      int count = result.getCount();
      NewVerInfo version = result.getInfo();
      if (count == 1) {// 有更新
        CustomAlertDialog builder = CustomAlertDialog
            .create(this.activity);
        // The update notes pass through stringOrEmpty before becoming the sub-message.
        builder.setMessage("\u53d1\u73b0\u65b0\u7248\u672c\uff0c\u662f\u5426\u4e0b\u8f7d\u5b89\u88c5").setSubMessage(
            CarManagerUtils.stringOrEmpty(version.getUpcontent()));
        builder.setPositiveButton(new UpdateConfirmListener(this, version))
            .setNegativeButton(new UpdateCancelListener(this));
        builder.show();
      } else {
        ToastUtils.showToast(SetActivity.getAppContext(activity), R.string.nonew_version);
      }
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    ToastUtils.showToast(SetActivity.getAppContext(activity),
        R.string.filed_update);
  }

  @Override
  public void onRequestFailure(RequestError arg0) {
    super.onRequestFailure(arg0);
    if (!isCanceled) {
      ToastUtils.showToast(SetActivity.getAppContext(activity),
          R.string.filed_update);
    }
  }

  @Override
  public void onRequestSuccess(BaseResponse2 arg0) {
    // The request must yield a GetNewVerRespone; any other BaseResponse2 makes this cast throw
    // ClassCastException.
    handleVersionResponse((GetNewVerRespone) arg0);
  }

}

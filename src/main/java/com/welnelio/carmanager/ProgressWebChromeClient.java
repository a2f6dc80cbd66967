/*
 * Chrome client bound to a ProgressWebView's progress bar. It asks the user through a
 * non-cancelable AlertDialog before granting a page's geolocation request. It also shows and
 * updates the bar while a page loads and hides it at 100.
 */
package com.welnelio.carmanager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressWebChromeClient extends WebChromeClient
{
   final ProgressWebView progressView;

   public ProgressWebChromeClient(final ProgressWebView progressView)
   {
      this.progressView = progressView;
   }// -- ProgressWebChromeClient()

   @Override
   public void onGeolocationPermissionsShowPrompt(final String origin,
      final GeolocationPermissions.Callback callback)
   {
      super.onGeolocationPermissionsShowPrompt(origin, callback);
      // The client holds no Context of its own, so the dialog is built from the progress bar's
      // context.
      new AlertDialog.Builder(progressView.progressBar.getContext())
         .setMessage(origin + " 请求获取您的位置")
         .setCancelable(false)
         .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
         {
            @Override
            public void onClick(final DialogInterface dialog, final int which)
            {
               // The third argument, retain, is false, so the grant is not remembered and the page
               // is asked again next time.
               callback.invoke(origin, true, false);
            }
         })
         .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
         {
            @Override
            public void onClick(final DialogInterface dialog, final int which)
            {
               // Denial is also not retained, so a later request from the same origin shows the
               // prompt again.
               callback.invoke(origin, false, false);
            }
         })
         .show();
   }// -- onGeolocationPermissionsShowPrompt()

   @Override
   public void onProgressChanged(final WebView view, final int newProgress)
   {
      // For example, progress 40 makes a hidden bar visible at 40. Progress 100 hides it, and the
      // next load below 100 shows it again.
      if (newProgress == 100) {
         progressView.progressBar.setVisibility(View.GONE);// 加载完网页进度条消失
      }
      else {
         if (progressView.progressBar.getVisibility() == View.GONE) {
            progressView.progressBar.setVisibility(View.VISIBLE);// 开始加载网页时显示进度条
         }
         progressView.progressBar.setProgress(newProgress);// 设置进度值
      }
      // The base callback runs after the bar has been updated, for every progress value.
      super.onProgressChanged(view, newProgress);
   }// -- onProgressChanged()

}
